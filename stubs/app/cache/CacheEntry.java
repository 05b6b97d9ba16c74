// Stands in for WorkManager's WorkSpec: a work's id, worker class and constraints.
package app.cache;

import androidx.work.Constraints;

public final class CacheEntry {
    public final String id;
    public final String workerClassName;
    public final Constraints constraints;

    public CacheEntry(String id, String workerClassName, Constraints constraints) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.constraints = constraints;
    }

    public boolean hasConstraints() {
        return !Constraints.NONE.equals(constraints);
    }
}
