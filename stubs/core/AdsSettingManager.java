// Stands in for the ads SDK's settings manager: one-time initialization and its listeners.
package core;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ui.InitCompleteListener;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public List status;
    public AdManager adManager;
    public AdLoader interstitialPreloader;
    public AdLoader rewardedPreloader;
    public AdLoader appOpenPreloader;

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (adManager == null) {
            adManager = new AdManager(context.getApplicationContext());
        }
    }

    public void startInitialization() {
        adManager.initialize();
    }

    public List getStatus() {
        return status;
    }
}
