package app.batterymeter.ui;

import android.view.View;

import ads.AdLoadListener;

import com.alnerel.batterychargemeter.MainActivity;

/** Banner events on the dashboard: with no banner served, its container takes no room. */
public final class AdListenerAdapter implements AdLoadListener {
    public final MainActivity activity;

    public AdListenerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        activity.bannerContainer.setVisibility(View.GONE);
    }
}
