/*
 * Maps the app bar's scroll offset to the dashboard root layout's alpha: 1 when the bar is
 * expanded, 0 when it is fully collapsed.
 */
package app.batterymeter.ui;

import com.alnerel.batterychargemeter.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

/** Fades the dashboard's gauge area out as the app bar scrolls away. */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainActivity activity;

    public AppBarOffsetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // A zero range would divide by zero, so alpha is left as it is. With range 200 and offset
        // -50, alpha is 1 - 50/200 = 0.75.
        if (range > 0) {
            this.activity.rootLayout.setAlpha(1.0f - Math.abs(verticalOffset) / (float) range);
        }
    }
}
