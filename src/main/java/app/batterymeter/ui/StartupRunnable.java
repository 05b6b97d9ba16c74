package app.batterymeter.ui;

import android.os.RemoteException;

import client.ErrorLogger;

import com.alnerel.batterychargemeter.MainActivity;

import core.AdsSettingManager;

/**
 * The dashboard's start-up work. Kind 0 runs on a background thread and creates the ad SDK's
 * manager, the heavy part of its set-up; kind 1 runs on the UI thread 2 s after create and
 * sets up the ads and the banner.
 */
public final class StartupRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public StartupRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            AdsSettingManager manager = AdsSettingManager.getInstance();
            synchronized (manager.managerLock) {
                try {
                    manager.ensureManager(this.activity);
                } catch (RemoteException e) {
                    ErrorLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
            }
        } else {
            this.activity.initAds();
        }
    }
}
