/*
 * Runs MonitorActivity's scan against shadowed Wi-Fi, Bluetooth, location, sync, screen timeout
 * and usage statistics, and checks the counts and footer it shows and the extras it passes to
 * ResultsActivity. Usage access is set through the AppOpsManager mode for get_usage_stats; since
 * the steps work in the background and post to the main looper, tests poll until the start button
 * turns visible.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;

import app.battery.BatteryMonitor;
import app.usage.AppUsageEntry;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void usedToday(String pkg, CharSequence label, long millis) {
        // Installs a labelled package and adds daily usage whose time range, 0 to Long.MAX_VALUE /
        // 2, covers any query window for today.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setTotalTimeInForeground(millis)
                        .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE / 2).build());
    }

    /** Runs the four steps: background sleeps and queries, then the scene changes on the main looper. */
    private MonitorActivity start(int usageMode) {
        // Set before the activity is built so the whole scan sees this usage-access mode.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:get_usage_stats", Process.myUid(),
                app.getPackageName(), usageMode);
        return Robolectric.buildActivity(MonitorActivity.class).setup().get();
    }

    private MonitorActivity finishSteps(MonitorActivity activity) throws InterruptedException {
        // Polls up to 400 rounds of 50 ms, about 20 s of real time; the button field is checked
        // for null in case it is not yet assigned.
        for (int i = 0; i < 400 && (activity.startButton == null || activity.startButton.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        return activity;
    }

    @Test
    public void scanCountsRadiosSettingsAndAppsAndHandsThemToResults() throws Exception {
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled("gps", false);
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 60000);
        // Mail's label is a SpannableString and Maps's a plain String; both come back as plain
        // names.
        usedToday("com.example.mail", new SpannableString("Mail"), 125_000);
        usedToday("com.example.maps", "Maps", 3_725_000);

        MonitorActivity activity = finishSteps(start(AppOpsManager.MODE_ALLOWED));
        // Wi-Fi off and Bluetooth on; sync on, a 1 min timeout and the light theme.
        assertEquals("2 " + app.getString(R.string.monitor_network_count) + " ", activity.statusText.getText().toString());
        assertEquals("3 " + app.getString(R.string.monitor_settings_count) + " ", activity.countText.getText().toString());
        assertEquals(app.getString(R.string.monitor_apps_done), activity.footerText.getText().toString());
        assertEquals(View.GONE, activity.stopButton.getVisibility());

        activity.startButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<AppUsageEntry> apps = next.getParcelableArrayListExtra("apps");
        assertEquals(2, apps.size());
        // Entries come back longest first: Maps' 3,725,000 ms is 3725 s, or 1 h 2 m 5 s, while
        // Mail's 125,000 ms is 2 m 5 s, shown without an hours part.
        assertEquals("Maps", apps.get(0).name);
        assertEquals("01h 02m 05s", apps.get(0).usageTime);
        assertEquals("Mail", apps.get(1).name);
        assertEquals("02m 05s", apps.get(1).usageTime);
        assertFalse(next.getBooleanExtra("wifiResults", true));
        assertTrue(next.getBooleanExtra("btResults", false));
        assertFalse(next.getBooleanExtra("gpsResults", true));
        assertTrue(next.getBooleanExtra("syncResults", false));
        assertFalse(next.getBooleanExtra("nightResults", true));
        assertEquals(2, next.getIntExtra("screenTimeResults", -1));
        // A newly built BatteryMonitor already reports true after the start click.
        assertTrue(new BatteryMonitor(activity).shouldRunAnalyzer());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUsageAccessTheAppsStepWarnsAndCloseLeaves() throws Exception {
        MonitorActivity activity = start(AppOpsManager.MODE_IGNORED);
        // Stopping before the steps finish finishes the activity, yet the steps still complete, so
        // the footer and step-4 icon are checked after polling.
        activity.stopButton.performClick();
        assertTrue(activity.isFinishing());
        finishSteps(activity);
        assertEquals(app.getString(R.string.monitor_apps_no_access), activity.footerText.getText().toString());
        // getCreatedFromResId identifies which drawable resource the icon was loaded from.
        assertEquals(R.drawable.step_warning, shadowOf(activity.step4Icon.getDrawable()).getCreatedFromResId());
    }
}
