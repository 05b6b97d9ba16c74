// Stands in for WorkManager's Processor: the wrappers of the work running now, by work spec id.
package app.workers;

import java.util.HashMap;
import java.util.Map;

public final class WorkerRegistry {
    public final Object lock = new Object();
    public final Map<String, WorkerWrapper> wrappers = new HashMap<>();

    public WorkerWrapper getWorkerWrapper(String id) {
        return wrappers.get(id);
    }
}
