// Stands in for WorkManager's WorkConstraintsTracker.listen: watches a spec's constraints on a dispatcher for a listener.
package app.tracking;

import app.cache.CacheEntry;
import app.concurrent.AdConfig;
import app.concurrent.AdResponse;
import app.foreground.ForegroundDispatcher;

import java.util.function.BiConsumer;

public final class AdSessionFactory {
    public static AdResponse create(BiConsumer<CacheEntry, ForegroundDispatcher> tracker, CacheEntry spec, AdConfig dispatcher, ForegroundDispatcher listener) {
        return new AdResponse(dispatcher.executor.submit(() -> tracker.accept(spec, listener)));
    }
}
