// Stands in for a coroutine Job: the handle of running work, which cancels it.
package app.concurrent;

import java.util.concurrent.Future;

public final class Job {
    public final Future<?> future;

    public Job(Future<?> future) {
        this.future = future;
    }
}
