/*
 * Logs the switch state and saves it under the doubleBattery key of the settings activity's
 * appPreferences each time the switch changes, so the stored value follows the latest toggle.
 */
package app.batterymeter.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.alnerel.batterychargemeter.SettingsActivity;

public final class DoubleBatteryListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public DoubleBatteryListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Log.i("Double Battery", "is: " + isChecked);
        activity.appPreferences.putBoolean("doubleBattery", isChecked);
    }


}
