package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

/** Stands in for WorkManager's WorkRequest.Builder: the spec is open to the caller, build() makes the request from it. */
public abstract class RequestBuilder {
    public final Object spec;

    protected RequestBuilder(Class<? extends ListenableWorker> workerClass) {
        spec = new WorkSpec(UUID.randomUUID().toString(), workerClass.getName());
    }

    public abstract Object build();
}
