/*
 * Starts MainActivity with a sticky battery broadcast and checks its banner and interstitial
 * wiring: the banner's adaptive size on a 411 dp wide screen, navigation from the settings button
 * and time card, and that an interstitial set on the activity holds navigation back until its
 * dismiss callback runs.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.AdView;
import interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> dashboard;

    private MainActivity startDashboard() {
        // A level-50 sticky broadcast gives the dashboard battery data at start; two seconds of
        // looper time let its startup posts run.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dashboard.get();
    }

    @After
    public void stopRefresh() {
        // Pausing stops the dashboard's repeating refresh, as MainActivityTest shows, so its ticks
        // do not carry into the next test.
        dashboard.pause();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void bannerHoldsTheStandInAtTheAdaptiveSize() {
        MainActivity activity = startDashboard();
        AdView banner = (AdView) ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
        // The banner width equals the screen width in dp from the qualifier, 411.
        assertEquals(411, banner.adSize.width);
        assertEquals(64, banner.adSize.height);
        assertTrue(banner.adSize.adaptive);
    }

    @Test
    public void settingsButtonAndTimeCardReachTheirScreensWithNoAdServed() {
        MainActivity activity = startDashboard();
        // No interstitial is assigned here, so each click navigates at once.
        activity.findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity));
        activity.findViewById(R.id.timeCard).performClick();
        assertEquals(MonitorActivity.class.getName(), next(activity));
    }

    @Test
    public void aLoadedInterstitialShowsFirstAndNavigatesWhenClosed() {
        MainActivity activity = startDashboard();
        Runnable[] onClosed = new Runnable[1];
        activity.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity shownOver, Runnable onDismissed) {
                // Keeps the dismiss callback without showing anything, so the test decides when
                // the interstitial closes.
                onClosed[0] = onDismissed;
            }
        };
        activity.findViewById(R.id.settingsButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        onClosed[0].run();
        assertEquals(SettingsActivity.class.getName(), next(activity));
    }
}
