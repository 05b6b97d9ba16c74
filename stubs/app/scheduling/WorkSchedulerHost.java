// Stands in for WorkManager's DelayedWorkTracker: hands delayed work specs to its scheduler.
package app.scheduling;

import androidx.work.impl.model.WorkSpec;

public final class WorkSchedulerHost {
    public static final String TAG = "WM-DelayedWorkTracker";
    public final Scheduler scheduler;

    public WorkSchedulerHost(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void schedule(WorkSpec spec);
    }
}
