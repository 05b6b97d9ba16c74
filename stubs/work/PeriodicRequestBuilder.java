/*
 * Only the spec's interval and flex reach the request; kind and other fields are ignored.
 */
package work;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.TimeUnit;

/** Stands in for WorkManager's PeriodicWorkRequest.Builder; kind tells the request type (1 periodic). */
public final class PeriodicRequestBuilder extends RequestBuilder {
    public final int kind;
    public final Class<? extends ListenableWorker> workerClass;

    public PeriodicRequestBuilder(int kind, Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
        this.kind = kind;
        this.workerClass = workerClass;
    }

    @Override
    public Object build() {
        WorkSpec workSpec = (WorkSpec) spec;
        return new PeriodicRequest(new PeriodicWorkRequest.Builder(workerClass,
                workSpec.intervalDuration, TimeUnit.MILLISECONDS, workSpec.flexDuration, TimeUnit.MILLISECONDS).build());
    }
}
