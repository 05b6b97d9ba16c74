// Stands in for Play services' task listeners; mode: continuation 0, task continuation 1, complete 2, failure 3, success 5, cancel 6.
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationListener implements CanceledListener, TaskFailureListener {
    private final int mode;
    private final Executor executor;
    public final Object handler;
    public Object receiver;

    public ContinuationListener(int mode, Executor executor, Object handler, Object receiver) {
        this.mode = mode;
        this.executor = executor;
        this.handler = handler;
        this.receiver = receiver;
    }

    public ContinuationListener(Executor executor, ContinuationListener receiver) {
        this(5, executor, null, receiver);
    }

    public ContinuationListener(Executor executor, CanceledListener receiver) {
        this(6, executor, new ListenerRegistration(receiver), null);
    }

    public void onComplete(TaskImpl task) {
        if (mode < 3 || mode == 3 && !task.canceled && task.getException() != null) {
            executor.execute(new TaskRunnable(mode, this, task));
        } else if (mode == 5 && !task.canceled && task.getException() == null) {
            executor.execute(() -> ((TaskImpl) ((ContinuationListener) receiver).receiver).setResult(task.getResult()));
        } else if (mode == 6 && task.canceled) {
            executor.execute(new MultiTaskRunnable(0, handler));
        }
    }

    @Override
    public void onFailure(Exception e) {
        ((TaskImpl) receiver).setException(e);
    }

    @Override
    public void onEvent() {
        ((TaskImpl) receiver).setCanceled();
    }
}
