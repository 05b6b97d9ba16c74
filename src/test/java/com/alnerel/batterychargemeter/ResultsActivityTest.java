/*
 * Robolectric tests of ResultsActivity: status icons set from intent extras or read from device
 * state, today's per-app usage list, and the cards and summary that open other screens. addApp
 * installs a package in the shadow package manager and adds a daily usage record for it to the
 * shadow UsageStatsManager. awaitList polls until the activity has set its adapter, because the
 * list appears only after work that finishes on the main looper. Icons are compared by the
 * drawable resource they were created from.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {
    private static final int CHECK = R.drawable.round_check_circle_24, CROSS = R.drawable.round_close_24;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getCreatedFromResId gives the resource id the drawable was loaded from, so it can be matched
     * against CHECK or CROSS.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Gives up after 5 seconds without failing; the later assertions then report the missing list.
     * The sleep lets other threads run, and idling the main looper runs the tasks they posted.
     */
    static void awaitList(ResultsActivity activity) throws InterruptedException {
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (activity.resultsAdapter == null && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * nonLocalizedLabel makes the package manager return the label without any resources, and
     * first and last timestamps of "now" place the usage in today's range.
     */
    private void addApp(String pkg, String label, long millis) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now).setLastTimeStamp(now)
                        .setTotalTimeInForeground(millis).build());
    }

    @Test
    public void extrasSetIconsAndTodaysUsageFillsTheListLongestFirst() throws Exception {
        addApp("com.example.alpha", "Alpha", 60_000);
        // 3,723,000 ms is 1 h 2 min 3 s; with Alpha's 60,000 ms the total is 3,783,000 ms, shown
        // as 01h 03m 03s.
        addApp("com.example.beta", "Beta", 3_723_000);
        // With these extras Wi-Fi shows the check while Bluetooth, also true, shows the cross, and
        // a screen-time value of 2 shows the cross.
        Intent intent = new Intent(app, ResultsActivity.class).putExtra("wifiResults", true)
                .putExtra("btResults", true).putExtra("screenTimeResults", 2);
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        assertEquals(CHECK, icon(activity.wifiIcon));
        assertEquals(CROSS, icon(activity.btIcon));
        assertEquals(CROSS, icon(activity.screenTimeIcon));

        awaitList(activity);
        assertEquals(View.VISIBLE, activity.detailsLayout.getVisibility());
        // The ListView builds its rows only when measured and laid out. A height spec of 0 is
        // UNSPECIFIED mode, so the list takes the height it needs.
        activity.resultsList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        activity.resultsList.layout(0, 0, 1000, 1000);
        View first = activity.resultsList.getChildAt(0);
        // The longest usage comes first, so Beta heads the list.
        assertEquals("Beta", ((TextView) first.findViewById(R.id.appName)).getText().toString());
        assertEquals("01h 02m 03s", ((TextView) first.findViewById(R.id.appTime)).getText().toString());
        assertEquals(2, activity.resultsList.getChildCount());
        assertEquals("01h 03m 03s", ((TextView) activity.findViewById(R.id.totalTime)).getText().toString());
    }

    @Test
    public void deviceStateSetsIconsAndACardOpensItsSettingThenResumeRefreshesIt() throws Exception {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        // Even with the GPS provider enabled, the GPS icon shows the cross, and a 30000 ms
        // screen-off timeout gives the cross for screen time.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled("gps", true);
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 30000);
        ActivityController<ResultsActivity> controller = Robolectric.buildActivity(ResultsActivity.class).setup();
        ResultsActivity activity = controller.get();
        assertEquals(CHECK, icon(activity.wifiIcon));
        assertEquals(CROSS, icon(activity.gpsIcon));
        assertEquals(CROSS, icon(activity.screenTimeIcon));
        awaitList(activity);
        // No usage stats were added here, so the details section stays hidden.
        assertEquals(View.GONE, activity.detailsLayout.getVisibility());

        activity.wifiCard.performClick();
        assertEquals("android.settings.panel.action.WIFI", shadowOf(activity).getNextStartedActivity().getAction());
        wifi.setWifiEnabled(false);
        // Pause and resume make the activity read the Wi-Fi state again; Wi-Fi is now off, so its
        // icon changes to the cross.
        controller.pause().resume();
        assertEquals(CROSS, icon(activity.wifiIcon));
    }

    @Test
    public void nfcCardWithoutAnySettingsScreenShowsTheToast() {
        // With checkActivities on, starting an intent that no activity resolves throws, which is
        // what drives the NFC card to its settings-not-found toast.
        shadowOf(app).checkActivities(true);
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        activity.nfcCard.performClick();
        assertEquals(app.getString(R.string.settingsNotFound), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void summaryWithUsageAccessRerunsTheScan() {
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        // The summary starts MonitorActivity and finishes this screen.
        activity.summaryLayout.performClick();
        assertEquals(MonitorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
