// Stands in for the ads SDK's initialization listener: marks the manager initialized and tells the queued listeners.
package core;

import com.google.android.gms.internal.ads.ec;

import java.util.List;

import ui.InitCompleteListener;

public final class InitListener implements ec {
    private final AdsSettingManager manager;

    public InitListener(AdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void O1(List statuses) {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            manager.status = statuses;
            for (InitCompleteListener listener : manager.listeners) {
                InitCompleteListener.onComplete();
            }
            manager.listeners.clear();
        }
    }
}
