// Stands in for Play services' Task implementation: completed once by a result, a failure or a cancel, then tells its listener queue.
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskImpl {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isComplete() {
        synchronized (this) {
            return complete;
        }
    }

    /**
     * Gives null before completion, on failure or on cancel, where Play services' getResult throws
     * instead.
     */
    public Object getResult() {
        synchronized (this) {
            return result;
        }
    }

    public Exception getException() {
        synchronized (this) {
            return exception;
        }
    }

    public void setResult(Object value) {
        complete(value, null, false);
    }

    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    private void complete(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            if (complete) {
                // Play services throws its subclass DuplicateTaskCompletionException here instead.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        listenerQueue.flush(this);
    }

    public void flushIfComplete() {
        if (isComplete()) {
            listenerQueue.flush(this);
        }
    }

    public TaskImpl addFailureListener(Executor executor, TaskFailureListener listener) {
        listenerQueue.add(new ContinuationListener(3, executor, new Object(), listener));
        flushIfComplete();
        return this;
    }
}
