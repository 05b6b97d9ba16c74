/*
 * Maps each results-screen button, chosen by action, to a system settings screen or to navigation.
 * Every settings action first stores the matching setting field of the activity in pendingSetting
 * before leaving for that screen. Action 1 moves on to the monitor scan, and action 2 just closes
 * the screen.
 */
package app.batterymeter.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alnerel.batterychargemeter.MonitorActivity;
import com.alnerel.batterychargemeter.R;
import com.alnerel.batterychargemeter.ResultsActivity;

public final class ResultsClickListener implements View.OnClickListener {

    public final ResultsActivity activity;
    public final int action;

    public ResultsClickListener(ResultsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 and the default both open display settings and differ only in the value
            // left in pendingSetting: the screen time setting here, the night setting there.
            case 0:
                activity.pendingSetting = activity.settingScreenTime;
                activity.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
                break;
            case 1:
                Log.i("Analyzer", "in results");
                Intent usageIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                // The usage access dialog is shown only when access is missing and some activity
                // can handle the usage access settings intent. If access is granted, or no such
                // screen exists, the scan starts at once: this screen finishes and MonitorActivity
                // opens, whose app usage step reads usage stats.
                if (!activity.batteryHelper.hasUsageStatsAccess() && usageIntent.resolveActivity(activity.getPackageManager()) != null)  {
                    activity.batteryHelper.showDialog();
                } else  {
                    final Intent intent = new Intent(activity, MonitorActivity.class);
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                activity.pendingSetting = activity.settingWifi;
                // From Android 10 (Q), the Wi-Fi quick panel is tried first, falling back to the
                // full Wi-Fi settings if no activity handles it; older versions go straight to the
                // full screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent wifiIntent = new Intent("android.settings.panel.action.WIFI");
                    try {
                        activity.startActivity(wifiIntent);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    }
                } else {
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                break;
            case 4:
                Log.i("BT", "CLICK!");
                activity.pendingSetting = activity.settingBt;
                Intent btIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                // Only SecurityException is caught here, and it is merely logged, leaving the user
                // on this screen.
                try {
                    activity.startActivity(btIntent);
                } catch (SecurityException se) {
                    System.err.println("Security Error" + se.getMessage());
                    se.printStackTrace();
                }
                break;
            case 5:
                activity.pendingSetting = activity.settingGps;
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            case 6:
                activity.pendingSetting = activity.settingNfc;
                // NFC tries the panel on Q and later, then the full NFC settings, and shows a
                // settingsNotFound toast when neither can be opened; before Q, only the full
                // settings are tried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent nfcIntent = new Intent("android.settings.panel.action.NFC");
                    try {
                        activity.startActivity(nfcIntent);
                    } catch (ActivityNotFoundException e) {
                        try {
                            activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.settingsNotFound), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {
                        activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.settingsNotFound), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 7:
                activity.pendingSetting = activity.settingSync;
                activity.startActivity(new Intent("android.settings.SYNC_SETTINGS"));
                break;
            default:
                activity.pendingSetting = activity.settingNight;
                activity.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
                break;
        }
    }
}
