/*
 * Builds the settings screen: spinners for language, theme and temperature unit, a dual-battery
 * switch, and rows that open other pages, each handled by a listener class given an integer code.
 * The language code is stored in the default SharedPreferences under
 * "Locale.Helper.Selected.Language". It is applied in attachBaseContext, before any view exists,
 * and passed again to attachLocale in onResume. Theme and unit come from AppPreferences, and each
 * spinner's stored position is selected before its listener is attached. It also handles a
 * permission result, scheduling the worker on a grant and recording the refusal otherwise.
 */
package com.alnerel.batterychargemeter;

import prefs.AppPreferences;

import util.ActivityUtils;

import app.batterymeter.ui.InsetsPaddingListener;
import app.batterymeter.ui.ListenerHolder;
import app.batterymeter.ui.SettingsClickListener;
import app.batterymeter.ui.SettingsItemSelectedListener;
import app.batterymeter.ui.DoubleBatteryListener;

import app.battery.BatteryMonitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {

    public SwitchCompat doubleBatterySwitch;
    public AppPreferences appPreferences;

    public BatteryMonitor batteryHelper;
    public SettingsActivity activity;

    public Spinner languageSpinner, themeSpinner, tempUnitSpinner;

    public static final int DEFAULT_POSITION = 0;

    /**
     * The index of a code in this list is used directly as the spinner position, so the order must
     * match R.array.languages; themeValues must likewise match R.array.theme_options.
     */
    public final String[] languageCodes = new String[]{"en", "ar", "da" ,"de", "es", "fr", "hi", "it" , "ja", "ko", "pt", "ru",  "zh"};
    public final String[] themeValues = new String[]{"system", "light", "dark"};


    /**
     * Runs before onCreate, so the preference is read through newBase, and the device's language
     * is the fallback when nothing has been stored.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = Locale.getDefault().getLanguage();
        super.attachBaseContext(ActivityUtils.attachLocale(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", lang)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ActivityUtils.setDecorFitsSystemWindows(getWindow(), false);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new InsetsPaddingListener(3));

        appPreferences = new AppPreferences(this, 5);
        batteryHelper = new BatteryMonitor(this);

        activity = this;

        languageSpinner = findViewById(R.id.languageSpinner);
        themeSpinner = findViewById(R.id.themeSpinner);
        tempUnitSpinner = findViewById(R.id.tempUnitSpinner);
        doubleBatterySwitch = findViewById(R.id.doubleBatterySwitch);

        LinearLayout uninstallCache = (LinearLayout) findViewById(R.id.uninstallCache);
        LinearLayout calibrationPage = (LinearLayout) findViewById(R.id.calibratePage);
        LinearLayout aboutButton= (LinearLayout) findViewById(R.id.aboutPage);
        LinearLayout usageStatsButton= (LinearLayout) findViewById(R.id.statsPage);
        uninstallCache.setOnClickListener(new SettingsClickListener(this,0));
        calibrationPage.setOnClickListener(new SettingsClickListener(this,1));
        aboutButton.setOnClickListener(new SettingsClickListener(this,2));
        usageStatsButton.setOnClickListener(new SettingsClickListener(this,3));

        ArrayAdapter langAdapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.spinner_item);
        langAdapter.setDropDownViewResource(R.layout.spinner_item);
        languageSpinner.setAdapter(langAdapter);

        String defaultLang = Locale.getDefault().getLanguage();
        String selectedLang = PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", defaultLang);
        // If the stored code is not in the list, for example a device language missing from
        // languageCodes, no match is found and the spinner keeps its initial position 0.
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(selectedLang)) {
                languageSpinner.setSelection(i);
                break;
            }
        }

        languageSpinner.setOnItemSelectedListener(new SettingsItemSelectedListener(this,0));

        // Theme
        ArrayAdapter themeAdapter = ArrayAdapter.createFromResource(this,
                R.array.theme_options, R.layout.spinner_item);
        themeAdapter.setDropDownViewResource(R.layout.spinner_item);
        themeSpinner.setAdapter(themeAdapter);

        // A stored value not found in themeValues leaves the theme spinner at its first item.
        String selectedTheme = appPreferences.getString("themeSelected");
        for (int i = 0; i < themeValues.length; i++) {
            if (themeValues[i].equals(selectedTheme)) {
                themeSpinner.setSelection(i);
                break;
            }
        }

        themeSpinner.setOnItemSelectedListener(new SettingsItemSelectedListener(this,1));

        //temp unit
        ArrayAdapter tempUnitAdapter = ArrayAdapter.createFromResource(this,
                R.array.temp_units, R.layout.spinner_item);
        tempUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        tempUnitSpinner.setAdapter(tempUnitAdapter);

        // Missing key defaults to true, meaning Celsius, which is shown as position 0; false
        // selects position 1.
        boolean unitValue = ((SharedPreferences) appPreferences.sharedPreferences).getBoolean("tempCels", true);
        if (unitValue == true) {
            tempUnitSpinner.setSelection(0);
        }else {
            tempUnitSpinner.setSelection(1);
        }
        tempUnitSpinner.setOnItemSelectedListener(new SettingsItemSelectedListener(this,2));


        // The switch starts unchecked when "doubleBattery" has never been stored.
        doubleBatterySwitch.setChecked(((SharedPreferences) appPreferences.sharedPreferences).getBoolean("doubleBattery", false));
        doubleBatterySwitch.setOnCheckedChangeListener(new DoubleBatteryListener(this));



        AppCompatImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new SettingsClickListener(this,4));

        // Registered with this activity as lifecycle owner, so the back-press callback is tied to
        // this activity's lifecycle and removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled. The length check guards against an empty
        // grantResults, which Android delivers when a request is interrupted.
        if (requestCode == 13010) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                batteryHelper.scheduleWorker();
            } else {
                // Permission denied
                appPreferences.putBoolean("permNotifyDenied",true);
                // On refusal, both flags are written so other code reading AppPreferences can tell
                // that notification permission was refused.
                appPreferences.putInt("permNotify",0);

            }
            // Runs on both grant and refusal, closing whatever dialog BatteryMonitor holds in
            // cache, if any.
            if (((AlertDialog) batteryHelper.cache)!= null) ((AlertDialog)batteryHelper.cache).dismiss();
        }
    }

    /**
     * Reads the same preference key as attachBaseContext, logs it, and passes it with this
     * activity to attachLocale; the context that attachLocale returns is not used here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        String defaultLang = Locale.getDefault().getLanguage();
        String selectedLang = PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", defaultLang);
        Log.i("Language","is: "+selectedLang);
        String lang = Locale.getDefault().getLanguage();
        ActivityUtils.attachLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language", lang));
    }


}
