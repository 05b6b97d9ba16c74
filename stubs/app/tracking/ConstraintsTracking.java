// Stands in for WorkManager's WorkConstraintsTracker.listen: watches a spec's constraints on a dispatcher for a listener.
package app.tracking;

import androidx.work.impl.model.WorkSpec;

import app.concurrent.Dispatcher;
import app.concurrent.Job;
import app.foreground.ForegroundDispatcher;

import java.util.function.BiConsumer;

public final class ConstraintsTracking {
    public static Job listen(BiConsumer<WorkSpec, ForegroundDispatcher> tracker, WorkSpec spec, Dispatcher dispatcher, ForegroundDispatcher listener) {
        return new Job(dispatcher.executor.submit(() -> tracker.accept(spec, listener)));
    }
}
