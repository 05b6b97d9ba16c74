/*
 * Robolectric tests of both branches of MainActivity.startScan. A "timeAnalyzer" timestamp of the
 * present moment sends the scan straight to ResultsActivity. With usage-stats access set to
 * ignored, a dialog appears instead, and its button opens the usage-access settings. start() gives
 * the app a sticky battery broadcast with level 50 of scale 100, builds the activity and keeps its
 * controller for the @After pause.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kept so that each test's activity is paused afterwards and does not stay resumed.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));
        return (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    @After
    public void stopRefreshTimer() {
        controller.pause();
    }

    @Test
    public void recentAnalysisGoesStraightToResults() {
        // The timestamp is written in the exact yyyy/MM/dd HH:mm:ss pattern with an English
        // locale. Because it is the present moment, it counts as a recent analysis.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("timeAnalyzer",
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date())).commit();
        MainActivity activity = start();
        activity.startScan();
        assertEquals(ResultsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingUsageAccessShowsTheDialogWhoseButtonOpensTheSettings() {
        // A settings activity is registered with a filter for this action and the DEFAULT
        // category, so the action resolves to an activity in the shadow package manager.
        String action = "android.settings.USAGE_ACCESS_SETTINGS";
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // MODE_IGNORED for get_usage_stats means the app has no usage access, which sends
        // startScan to the dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:get_usage_stats", Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity activity = start();
        activity.startScan();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.usageOpenButton).performClick();
        assertEquals(action, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
