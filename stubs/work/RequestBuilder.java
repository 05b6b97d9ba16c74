package work;

import tasks.JobSpec;

/** Stands in for WorkManager's WorkRequest.Builder: the spec is open to the caller, build() makes the request from it. */
public abstract class RequestBuilder {
    public final Object spec = new JobSpec();

    public abstract Object build();
}
