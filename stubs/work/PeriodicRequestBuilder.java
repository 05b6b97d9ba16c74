package work;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

import tasks.JobSpec;

/** Stands in for WorkManager's PeriodicWorkRequest.Builder; kind tells the request type (1 periodic). */
public final class PeriodicRequestBuilder extends RequestBuilder {
    public final int kind;
    public final Class<? extends ListenableWorker> workerClass;

    public PeriodicRequestBuilder(int kind, Class<? extends ListenableWorker> workerClass) {
        this.kind = kind;
        this.workerClass = workerClass;
    }

    @Override
    public Object build() {
        JobSpec jobSpec = (JobSpec) spec;
        return new PeriodicRequest(new PeriodicWorkRequest.Builder(workerClass,
                jobSpec.intervalDuration, TimeUnit.MILLISECONDS, jobSpec.flexDuration, TimeUnit.MILLISECONDS).build());
    }
}
