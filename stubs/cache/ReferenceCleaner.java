// Stands in for Glide's ActiveResources: tracks resources in use by key and drops an entry once its resource is collected.
package cache;

import app.tasks.MultiTaskRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import refs.TrackedReference;

public final class ReferenceCleaner {
    public final Object queue = new ReferenceQueue<Object>();
    public final Map<Object, TrackedReference> active = new ConcurrentHashMap<>();

    public ReferenceCleaner() {
        Thread thread = new Thread(new MultiTaskRunnable(28, this), "reference-cleaner");
        thread.setDaemon(true);
        thread.start();
    }

    @SuppressWarnings("unchecked")
    public void activate(Object key, Object resource) {
        active.put(key, new TrackedReference(key, resource, (ReferenceQueue<Object>) queue));
    }

    public void cleanUp(TrackedReference reference) {
        active.remove(reference.key, reference);
    }
}
