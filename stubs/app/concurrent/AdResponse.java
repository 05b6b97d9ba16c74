// Stands in for a coroutine Job: the handle of running work, which cancels it.
package app.concurrent;

import java.util.concurrent.Future;

public final class AdResponse {
    public final Future<?> job;

    public AdResponse(Future<?> job) {
        this.job = job;
    }
}
