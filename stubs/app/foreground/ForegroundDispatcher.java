// Stands in for WorkManager's SystemForegroundDispatcher: tracks the constraints of foreground work, by key.
package app.foreground;

import app.cache.AdInitState;
import app.cache.CacheEntry;
import app.concurrent.AdResponse;
import app.workers.WorkerRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class ForegroundDispatcher {
    public final Object lock = new Object();
    public final Map<Object, CacheEntry> entries = new HashMap<>();
    public final Map<Object, AdResponse> responses = new HashMap<>();
    public final Manager manager;
    public final BiConsumer<CacheEntry, ForegroundDispatcher> tracker;
    public final AdInitState initState;

    public ForegroundDispatcher(WorkerRegistry workerRegistry, BiConsumer<CacheEntry, ForegroundDispatcher> tracker, AdInitState initState) {
        this.manager = new Manager(workerRegistry);
        this.tracker = tracker;
        this.initState = initState;
    }

    /** Stands in for WorkManagerImpl as far as its processor. */
    public static final class Manager {
        public final WorkerRegistry workerRegistry;

        Manager(WorkerRegistry workerRegistry) {
            this.workerRegistry = workerRegistry;
        }
    }
}
