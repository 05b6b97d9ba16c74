package scheduling;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;

import java.util.List;

import work.PeriodicRequest;

/**
 * Stands in for WorkManager's WorkContinuationImpl as built for unique periodic work; policy is
 * the ExistingPeriodicWorkPolicy index (1 KEEP).
 */
public final class WorkChain {
    public final WorkScheduler scheduler;
    public final String name;
    public final int policy;
    public final List<PeriodicRequest> requests;

    public WorkChain(WorkScheduler scheduler, String name, int policy, List<PeriodicRequest> requests) {
        this.scheduler = scheduler;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public Operation enqueue() {
        return scheduler.workManager.enqueueUniquePeriodicWork(name,
                ExistingPeriodicWorkPolicy.values()[policy], requests.get(0).request);
    }
}
