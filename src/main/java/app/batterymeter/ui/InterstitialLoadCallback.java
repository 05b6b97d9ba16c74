package app.batterymeter.ui;

import com.alnerel.batterychargemeter.MainActivity;

import interstitial.InterstitialAd;

/** Keeps the dashboard's loaded interstitial, or clears it when none could be loaded. */
public final class InterstitialLoadCallback implements InterstitialAd.LoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        activity.interstitialAd = null;
    }
}
