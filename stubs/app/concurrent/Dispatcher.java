// Stands in for a coroutine dispatcher: the executor work is submitted to.
package app.concurrent;

import java.util.concurrent.ExecutorService;

public final class Dispatcher {
    public final ExecutorService executor;

    public Dispatcher(ExecutorService executor) {
        this.executor = executor;
    }
}
