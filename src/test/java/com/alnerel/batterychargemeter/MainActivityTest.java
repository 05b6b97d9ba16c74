/*
 * Feeds MainActivity battery readings through a sticky ACTION_BATTERY_CHANGED broadcast plus the
 * shadowed current-now property and checks the text of each dashboard field. The first test waits
 * on the activity's own repeating refresh, changes preferences and readings mid-run, then pauses
 * and checks that the fields freeze; the second runs a single UiRefreshTask on a paused activity.
 * setUp fixes a 4000 mAh capacity, from which the charge and time figures follow.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.batterymeter.ui.UiRefreshTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("BatteryCapacity", 4000).commit();
    }

    private void battery(int level, int status, int plugged, int mV, int tenthsC, int health, int microAmps) {
        // Units follow the broadcast fields: voltage in mV, temperature in tenths of a degree
        // Celsius, and current in microamps.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("status", status).putExtra("plugged", plugged).putExtra("voltage", mV)
                .putExtra("temperature", tenthsC).putExtra("health", health).putExtra("technology", "Li-ion"));
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microAmps);
    }

    /** Lets the activity's own timer tick until the status text reads as expected (or 5 s pass). */
    private void awaitRefresh(TextView status, String expected) throws InterruptedException {
        // Sleeps in real time, then idles the main looper to run whatever the timer posted; on
        // timeout it just returns and the following assertions fail.
        long deadline = System.currentTimeMillis() + 5000;
        while (!expected.contentEquals(status.getText()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void dashboardShowsTheBatteryEverySecondUntilPaused() throws Exception {
        // Worked figures: 4.2 V × 1.6 A = 6.72 W; 80% of 4000 mAh leaves 3200 mAh, so the missing
        // 800 mAh at 1600 mA takes 30 min; one percent, 40 mAh, takes 90 s; and 1600 / 4000 gives
        // 40%/h. With zero hours the hours field is hidden.
        battery(80, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, 4200, 315,
                BatteryManager.BATTERY_HEALTH_GOOD, 1600000);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        assertEquals("80%", text(a.percentText));
        awaitRefresh(a.statusText, "Charging");

        assertEquals("USB", text(a.pluggedText));
        assertEquals("4.2 V ", text(a.voltageText));
        assertEquals("31°C", text(a.temperatureText));
        assertEquals("31°C / 88°F", text(a.temperatureDetailText));
        assertEquals("Good", text(a.healthText));
        assertEquals("Li-ion", text(a.technologyText));
        assertEquals("1600 mA", text(a.currentText));
        assertEquals("6.72", text(a.powerText));
        assertEquals("Charging power (W)", text(a.powerLabel));
        assertEquals("3200 mAh", text(a.capacityRemainingText));
        assertEquals("Time until full", text(a.timeLabel));
        assertEquals("30m 0s", text(a.timeValueText));
        assertEquals("1m 30s", text(a.perPercentValueText));
        assertEquals("40%/h", text(a.rateValueText));
        assertEquals(View.GONE, a.hoursText.getVisibility());
        assertEquals("30", text(a.minutesText));

        // Fahrenheit, a doubled voltage and a negative sign for current take effect on the next
        // refresh: 3800 mV reads 7.6 V, 25 °C reads 77 °F, and 400 mA reads -400 mA.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("tempCels", false).putBoolean("doubleBattery", true)
                .putBoolean("positiveChargingPolarity", false).commit();
        // Half of 4000 mAh drained at 400 mA lasts 2000 / 400 = 5 h, shown as "05" hours.
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 3800, 250,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, 400000);
        awaitRefresh(a.statusText, "Discharging");
        assertEquals("50", text(a.levelText));
        assertEquals("-", text(a.pluggedText));
        assertEquals("7.6 V ", text(a.voltageText));
        assertEquals("77°F", text(a.temperatureText));
        assertEquals("Overheat", text(a.healthText));
        assertEquals("-400 mA", text(a.currentText));
        assertEquals("Time until empty", text(a.timeLabel));
        assertEquals("05", text(a.hoursText));

        controller.pause();
        // New readings after the pause, given 1.5 s of real time and an idle, leave the last shown
        // values in place.
        battery(20, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 4000, 300,
                BatteryManager.BATTERY_HEALTH_GOOD, 1000000);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Discharging", text(a.statusText));
        assertEquals("50", text(a.levelText));
    }

    @Test
    public void fullBatteryWhileChargingShowsZeroTimeToFull() {
        battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 4350, 300,
                BatteryManager.BATTERY_HEALTH_GOOD, 500000);
        // Pausing right after setup leaves only the explicit UiRefreshTask below to update the
        // views.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        new UiRefreshTask(a).run();
        assertEquals("AC charger", text(a.pluggedText));
        assertEquals("0h 0m 0s", text(a.timeValueText));
        assertEquals("0m 0s", text(a.perPercentValueText));
        assertEquals("0%/h", text(a.rateValueText));
        // Unlike the charging case, where zero hours hid the hours field, the full state shows it
        // as "00".
        assertEquals(View.VISIBLE, a.hoursText.getVisibility());
        assertEquals("00", text(a.hoursText));
    }
}
