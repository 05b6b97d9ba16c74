/*
 * Robolectric tests of StartActivity's battery calibration flow. battery() fakes the charging flag
 * and the present current through the shadow BatteryManager. pressAndWait clicks the start area
 * and polls the main looper until the status text shows the expected string. A finished
 * calibration stores the current's sign as "positiveChargingPolarity", and the next press stores
 * "batteryCalibrate" and opens MainActivity. Once "batteryCalibrate" is set, later starts go
 * straight to MainActivity unless the intent asks to recalibrate.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * The current is in microamps, so -400000 is -400 mA.
     */
    private static void battery(boolean charging, int currentMicroAmps) {
        BatteryManager manager = RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class);
        shadowOf(manager).setIsCharging(charging);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, currentMicroAmps);
    }

    /**
     * Waits up to 15 seconds; on timeout the assertion after the loop reports the text that was
     * shown instead.
     */
    private static void pressAndWait(StartActivity activity, int textId) throws InterruptedException {
        activity.startLayout.performClick();
        String expected = activity.getString(textId);
        long deadline = System.currentTimeMillis() + 15000;
        while (!activity.statusText.getText().toString().equals(expected) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, activity.statusText.getText().toString());
    }

    @Test
    public void firstStartCalibratesOnBatteryThenOpensDashboard() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(activity.getString(R.string.press_start_text), activity.hintText.getText().toString());
        assertEquals(View.GONE, activity.footerLayout.getVisibility());

        // Not charging with a negative current (-400 mA) gives positiveChargingPolarity = true.
        battery(false, -400000);
        pressAndWait(activity, R.string.done_text);
        assertEquals(View.VISIBLE, activity.imageFour.getVisibility());
        assertTrue(prefs.getBoolean("positiveChargingPolarity", false));

        // Pressing again after "done" stores batteryCalibrate and moves on to MainActivity.
        activity.startLayout.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("batteryCalibrate", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void zeroCurrentStillEndsCalibration() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A current of 0 still completes calibration, hides the progress bar and stores polarity
        // true, as a negative reading does.
        battery(false, 0);
        pressAndWait(activity, R.string.done_text);
        assertEquals(View.GONE, activity.progressBar2.getVisibility());
        assertTrue(prefs.getBoolean("positiveChargingPolarity", false));
    }

    @Test
    public void chargingShowsNextThenUnpluggedCalibratesReversedCurrent() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // While charging, calibration stops at the "next" prompt and shows the battery-capacity
        // hint.
        battery(true, 500000);
        pressAndWait(activity, R.string.press_next_text);
        assertEquals(activity.getString(R.string.batteryCapacity_text), activity.hintText.getText().toString());
        assertEquals(View.VISIBLE, activity.imageOne.getVisibility());

        // Unplugged with a positive 300000 µA reading, the stored polarity is false, the reverse
        // of the negative case.
        battery(false, 300000);
        pressAndWait(activity, R.string.done_text);
        assertFalse(prefs.getBoolean("positiveChargingPolarity", true));
    }

    @Test
    public void calibratedStartGoesToDashboardUnlessRecalibrating() {
        // Already calibrated: the activity finishes at once and opens MainActivity.
        prefs.edit().putBoolean("batteryCalibrate", true).commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The "recalibrate" extra keeps the activity open even though calibration is stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("recalibrate", true);
        StartActivity again = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        assertFalse(again.isFinishing());
    }
}
