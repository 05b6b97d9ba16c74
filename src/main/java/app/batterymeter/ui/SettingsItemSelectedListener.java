/*
 * Reacts to the three settings spinners, chosen by kind: 0 applies a language, 1 a night-mode
 * theme, and any other value the temperature unit. Language and theme first compare the chosen
 * value with the stored one and do nothing when they match. A selection the spinner reports again
 * on setup or after a restart therefore does not reapply it.
 */
package app.batterymeter.ui;

import util.ActivityUtils;

import androidx.appcompat.app.AppCompatDelegate;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.alnerel.batterychargemeter.SettingsActivity;

import java.util.Locale;

public final class SettingsItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsItemSelectedListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void onThemeIdle(AdapterView parent) {}
    private void onTempIdle(AdapterView parent) {}
    private void onLanguageIdle(AdapterView parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        switch (kind) {
            case 0:
                SettingsActivity activity0 = (SettingsActivity)activity;
                // languageCodes is indexed by spinner position, so its order must match the
                // spinner's entries; the stored choice defaults to the device language when none
                // is saved.
                String langToLoad = activity0.languageCodes[position];
                String defaultLanguage = Locale.getDefault().getLanguage();
                SharedPreferences test = PreferenceManager.getDefaultSharedPreferences(activity0.activity);
                String selectedLanguage = test.getString("Locale.Helper.Selected.Language", defaultLanguage);
                if (!langToLoad.equals(selectedLanguage)) {
                    // A new locale takes effect by restarting the activity with its own intent;
                    // transitions are set to 0 around the start, so the swap shows no animation.
                    ActivityUtils.setLocale(activity0.activity, langToLoad);
                    activity0.overridePendingTransition(0, 0);
                    activity0.startActivity(activity0.getIntent());
                    activity0.overridePendingTransition(0, 0);
                    activity0.finish();
                }
                break;
            case 1:
                SettingsActivity activity1 = (SettingsActivity) activity;
                String newTheme = activity1.themeValues[position];
                String currentTheme = activity1.appPreferences.getString("themeSelected");
                if (!newTheme.equals(currentTheme)) {
                    // Positions map to AppCompatDelegate night modes: 0 is -1 (follow system), 1
                    // is 1 (always light) and 2 is 2 (always dark), stored as "system", "light" or
                    // "dark"; any other position changes nothing.
                    switch (position) {
                        case 0:
                            AppCompatDelegate.setDefaultNightMode(-1);
                            activity1.appPreferences.putString("themeSelected", "system");
                            break;
                        case 1:
                            AppCompatDelegate.setDefaultNightMode(1);
                            activity1.appPreferences.putString("themeSelected", "light");
                            break;
                        case 2:
                            AppCompatDelegate.setDefaultNightMode(2);
                            activity1.appPreferences.putString("themeSelected", "dark");
                            break;
                    }
                }
                break;
            default:
                SettingsActivity activity2 = (SettingsActivity) activity;
                // Position 0 stores tempCels as true (Celsius) and 1 stores false; other positions
                // leave the preference unchanged.
                switch (position) {
                    case 0:
                        activity2.appPreferences.putBoolean("tempCels", true);
                        break;
                    case 1:
                        activity2.appPreferences.putBoolean("tempCels", false);
                        break;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Each kind routes to an empty handler, so clearing a selection keeps the current
        // preference.
        switch (kind) {
            case 0:
                onLanguageIdle(parent);
                break;
            case 1:
                onThemeIdle(parent);
                break;
            default:
                onTempIdle(parent);
                break;

        }
    }

}
