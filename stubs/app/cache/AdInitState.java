// Stands in for WorkManager's TaskExecutor: the dispatcher its background work runs on.
package app.cache;

import app.concurrent.AdConfig;

public final class AdInitState {
    public final AdConfig config;

    public AdInitState(AdConfig config) {
        this.config = config;
    }
}
