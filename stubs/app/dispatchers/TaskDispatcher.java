// Stands in for a coroutine dispatcher: runs each dispatched block on its executor.
package app.dispatchers;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    private final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
