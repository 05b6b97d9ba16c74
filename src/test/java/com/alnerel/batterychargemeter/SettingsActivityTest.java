/*
 * Robolectric tests of SettingsActivity: spinners and a switch that write preferences, the
 * battery-capacity dialog, back navigation, a language change that restarts the screen, and a
 * theme choice that sets AppCompat's default night mode. start() records each controller so the
 * teardown can destroy every activity a test left alive and reset the night mode. Spinner
 * selections are followed by idling the main looper, because AdapterView delivers the selection
 * callback as a posted message.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Its own sandbox (instrumentation is part of Robolectric's sandbox key): the theme choice sets
// AppCompat's static night mode, which recreates every AppCompat activity still alive in a sandbox.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.batterymeter.ui")
public class SettingsActivityTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Holds the controllers in start order; a test that has already destroyed one removes it
     * first, so teardown does not destroy it twice.
     */
    private final List<ActivityController<SettingsActivity>> started = new ArrayList<>();

    private SettingsActivity start() {
        started.add(Robolectric.buildActivity(SettingsActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /**
     * Resetting the static night mode to follow-system keeps the next test in this sandbox from
     * starting in dark mode.
     */
    @After
    public void destroyAndResetNightMode() {
        for (ActivityController<SettingsActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call returns the
     * next start.
     */
    private static String next(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsStoreChoicesAndBackReturnsToDashboard() {
        // Stored first so the capacity dialog opens with 4000 already filled in.
        prefs.edit().putInt("BatteryCapacity", 4000).commit();
        SettingsActivity activity = start();

        // Position 1 selects the unit stored as tempCels = false.
        activity.tempUnitSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("tempCels", true));

        activity.doubleBatterySwitch.performClick();
        assertTrue(prefs.getBoolean("doubleBattery", false));

        // The about-page entry opens the capacity dialog; OK parses the text and stores 4321.
        activity.findViewById(R.id.aboutPage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText capacity = dialog.findViewById(R.id.monitor_capacity_edit);
        assertEquals("4000", capacity.getText().toString());
        capacity.setText("4321");
        dialog.findViewById(R.id.buttonOK).performClick();
        assertEquals(4321, prefs.getInt("BatteryCapacity", 0));
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.aboutPage).performClick();
        // The auto button stores 0 as the capacity.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCapacityAuto).performClick();
        assertEquals(0, prefs.getInt("BatteryCapacity", -1));

        // Back opens MainActivity and finishes this screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageRestartsScreenAndThemeSetsNightMode() {
        SettingsActivity activity = start();
        // Position 3 stores language "de" and restarts SettingsActivity.
        activity.languageSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", prefs.getString("Locale.Helper.Selected.Language", ""));
        assertEquals(SettingsActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // The finished first activity is destroyed before the next start, so the night-mode change
        // cannot recreate it.
        started.remove(0).destroy();
        activity = start();
        // Position 2 stores "dark" and sets MODE_NIGHT_YES.
        activity.themeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dark", prefs.getString("themeSelected", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
