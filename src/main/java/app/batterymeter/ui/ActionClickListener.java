/*
 * Handles three kinds of button, and what target holds depends on the kind. Kind 0 stores 0 as
 * "BatteryCapacity" and dismisses the dialog held in target. Kind 1 finishes the analyzer
 * activity. Any other kind stamps "timeAnalyzer" with the current time and packs two things into
 * an Intent for ResultsActivity: the scanned apps, and the current Wi-Fi, Bluetooth, GPS, NFC,
 * auto-sync, dark-theme and screen-timeout state. It then starts ResultsActivity and finishes the
 * analyzer. The cast in each branch must match the object the creator passed with that kind.
 */
package app.batterymeter.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

import app.battery.BatteryMonitor;
import app.tasks.MultiTaskRunnable;
import prefs.AppPreferences;

import com.alnerel.batterychargemeter.MonitorActivity;
import com.alnerel.batterychargemeter.ResultsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * kind 0: the capacity dialog's "auto" button (back to the detected capacity), 1: the analyzer's
 * close button, 2: its results button (the MultiTaskRunnable of kind 5 that showed it).
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 and 1 falls through to the results branch, so a new kind needs its
        // own case.
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                new AppPreferences(dialog.getContext(), 5).putInt("BatteryCapacity", 0);
                dialog.dismiss();
                break;
            case 1:
                ((MonitorActivity) target).finish();
                break;
            default:
                // Target is unwrapped twice: the runnable's target is a MonitorTask, and that
                // task's activity is the MonitorActivity.
                MonitorActivity activity = (MonitorActivity) ((MonitorTask) ((MultiTaskRunnable) target).target).activity;
                BatteryMonitor monitor = activity.permissionHelper;
                // Uses the same "yyyy/MM/dd HH:mm:ss" English format that ServiceWorker uses for
                // "timeNotification".
                activity.settings.putString("timeAnalyzer", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
                Intent intent = new Intent(activity, ResultsActivity.class);
                intent.putParcelableArrayListExtra("apps", activity.scannedApps);
                intent.putExtra("wifiResults", monitor.isWifiEnabled());
                intent.putExtra("btResults", BatteryMonitor.isBluetoothEnabled());
                intent.putExtra("gpsResults", monitor.isGpsEnabled());
                intent.putExtra("nfcResults", monitor.isNfcEnabled());
                intent.putExtra("syncResults", ContentResolver.getMasterSyncAutomatically());
                intent.putExtra("nightResults", monitor.isDarkTheme());
                intent.putExtra("screenTimeResults", monitor.getScreenTimeoutLevel());
                activity.startActivity(intent);
                // Finishing after startActivity takes the analyzer off the back stack, so pressing
                // back on the results screen does not return to it.
                activity.finish();
                break;
        }
    }
}
