// Stands in for Play services' task listener queue: each listener added is told of the task's outcome once.
package app.tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<ContinuationListener> queue = new ArrayDeque<>();

    public synchronized void add(ContinuationListener listener) {
        queue.add(listener);
    }

    private synchronized ContinuationListener poll() {
        return queue.poll();
    }

    public void flush(TaskImpl task) {
        for (ContinuationListener listener = poll(); listener != null; listener = poll()) {
            listener.onComplete(task);
        }
    }
}
