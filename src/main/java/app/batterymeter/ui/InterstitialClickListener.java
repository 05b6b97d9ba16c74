package app.batterymeter.ui;

import android.content.Intent;
import android.view.View;

import com.alnerel.batterychargemeter.MainActivity;
import com.alnerel.batterychargemeter.SettingsActivity;

import interstitial.InterstitialAd;

/**
 * Dashboard navigation behind the interstitial: kind 0 opens the settings, kind 1 starts the
 * analyzer. A loaded interstitial is shown first and used up; navigation follows when it is closed.
 */
public final class InterstitialClickListener implements View.OnClickListener, Runnable {
    public final MainActivity activity;
    public final int kind;

    public InterstitialClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        InterstitialAd ad = activity.interstitialAd;
        if (ad == null) {
            run();
            return;
        }
        activity.interstitialAd = null;
        ad.show(activity, this);
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else {
            activity.startScan();
        }
    }
}
