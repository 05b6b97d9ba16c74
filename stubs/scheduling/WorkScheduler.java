package scheduling;

import android.content.Context;

import androidx.work.WorkManager;

/** Stands in for WorkManager's WorkManagerImpl: holds the app's real WorkManager. */
public final class WorkScheduler {
    public final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }
}
