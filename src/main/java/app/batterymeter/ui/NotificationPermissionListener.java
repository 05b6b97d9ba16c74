package app.batterymeter.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.battery.BatteryMonitor;
import prefs.AppPreferences;

/**
 * The notification prompt's buttons: 0 asks for POST_NOTIFICATIONS with request code 13010 (the
 * activity's result handler closes the prompt), 1 counts a decline in declineNotify and closes it.
 */
public final class NotificationPermissionListener implements View.OnClickListener {
    public final BatteryMonitor monitor;
    public final int action;

    public NotificationPermissionListener(BatteryMonitor monitor, int action) {
        this.monitor = monitor;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            ActivityCompat.requestPermissions((Activity) monitor.context, new String[]{"android.permission.POST_NOTIFICATIONS"}, 13010);
            return;
        }
        AppPreferences preferences = (AppPreferences) monitor.store;
        preferences.putInt("declineNotify", ((SharedPreferences) preferences.sharedPreferences).getInt("declineNotify", 0) + 1);
        ((AlertDialog) monitor.cache).dismiss();
    }
}
