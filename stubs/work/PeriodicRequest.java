package work;

import androidx.work.PeriodicWorkRequest;

/** Stands in for WorkManager's PeriodicWorkRequest: holds the real request. */
public final class PeriodicRequest {
    public final PeriodicWorkRequest request;

    public PeriodicRequest(PeriodicWorkRequest request) {
        this.request = request;
    }
}
