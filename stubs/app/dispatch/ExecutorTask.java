// Stands in for kotlinx.coroutines' LimitedDispatcher: queues tasks and runs them on one worker of its dispatcher.
package app.dispatch;

import app.dispatchers.TaskDispatcher;
import app.tasks.TaskRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class ExecutorTask implements Executor {
    public final TaskDispatcher dispatcher;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private boolean running;

    public ExecutorTask(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        queue.add(command);
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
        }
        Runnable first = nextTask();
        if (first != null) {
            dispatcher.dispatch(this, new TaskRunnable(17, this, first));
        }
    }

    public synchronized Runnable nextTask() {
        Runnable next = queue.poll();
        running = next != null;
        return next;
    }
}
