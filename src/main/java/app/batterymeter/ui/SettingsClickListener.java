/*
 * Handles the settings screen buttons by action: 0 restarts calibration, 1 opens notification
 * settings or asks for permission, 2 shows the battery capacity dialog, 3 shares a store link, and
 * any other value returns to MainActivity. ListenerHolder's back callback builds this listener
 * with action 4 and calls onClick with a null view. No branch reads the view, so the system back
 * lands in the default branch.
 */
package app.batterymeter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;

import app.battery.BatteryMonitor;
import prefs.AppPreferences;

import com.alnerel.batterychargemeter.MainActivity;
import com.alnerel.batterychargemeter.R;
import com.alnerel.batterychargemeter.SettingsActivity;
import com.alnerel.batterychargemeter.StartActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsActivity activity0 = (SettingsActivity)activity;
                Log.i("Calibrate", "ok");
                Intent intentCal = new Intent(activity0, StartActivity.class);
                // The boolean extra recalibrate is set to true, and StartActivity is started on
                // top without finishing this screen.
                intentCal.putExtra("recalibrate", true);
                activity0.startActivity(intentCal);
                break;
            case 1:
                SettingsActivity activity1 = (SettingsActivity) activity;
                // Without notification permission, the helper's permission dialog is shown instead
                // of the system screen. With it, the app's notification settings open in a new
                // task, with the package name and a channel ID extra.
                if (!activity1.batteryHelper.notificationsEnabled()) {
                    activity1.batteryHelper.showPermissionDialog();
                } else {
                    activity1.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("android.provider.extra.APP_PACKAGE", activity1.getPackageName())
                            .putExtra("android.provider.extra.CHANNEL_ID", 13010));
                    break;
                }
                break;
            case 2:
                SettingsActivity activity2 = (SettingsActivity)activity;

                BatteryMonitor lh = activity2.batteryHelper;
                AlertDialog.Builder builder;
                AlertDialog dialog;
                Context ctx = (Context)lh.context;
                LayoutInflater inflater = LayoutInflater.from(ctx);
                View dialogView = inflater.inflate(R.layout.monitor_cap_dialog, null, false);

                TextView play_dialog_heading = (TextView) dialogView.findViewById(R.id.monitor_text_capacity_title);
                TextView play_dialog_text = (TextView) dialogView.findViewById(R.id.monitor_text_capacity_content);
                TextView current_capacity_text = (TextView) dialogView.findViewById(R.id.monitor_text_capacity_auto);
                EditText capacity_edit = (EditText) dialogView.findViewById(R.id.monitor_capacity_edit);
                Button update_capacity = (Button) dialogView.findViewById(R.id.buttonCapacityUpdate);
                Button capacity_ok_button = (Button) dialogView.findViewById(R.id.buttonOK);
                Button play_button = (Button) dialogView.findViewById(R.id.buttonCapacityAuto);
                AppCompatImageButton close_button = (AppCompatImageButton) dialogView.findViewById(R.id.exitBtn);

                // Stored capacity, or the detected one when none was saved yet
                AppPreferences prefs = (AppPreferences) lh.store;
                // 0 doubles as the not-saved marker, so a saved 0 also falls back to detection;
                // the detected capacity is cut to an int, so 4000.7 gives 4000.
                capacity_edit.setText(String.valueOf(((SharedPreferences) prefs.sharedPreferences).getInt("BatteryCapacity", 0) == 0 ? (int) lh.getBatteryCapacity() : ((SharedPreferences) prefs.sharedPreferences).getInt("BatteryCapacity", 0)));

                capacity_edit.requestFocus();

                builder = new AlertDialog.Builder(ctx);
                builder.setView(dialogView);
                // Back or an outside touch does not dismiss the dialog; the soft input mode opens
                // the keyboard for the capacity field that was just given focus.
                builder.setCancelable(false);
                builder.create();
                dialog = builder.create();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                // Update and OK share BatteryCapacityListener with the same field and dialog and
                // are told apart by mode 0 and 1; close and the auto button get other listeners
                // holding the same dialog.
                update_capacity.setOnClickListener(new BatteryCapacityListener(lh, capacity_edit, dialog, 0));
                close_button.setOnClickListener(new UsageAccessListener(lh, dialog, 2));
                capacity_ok_button.setOnClickListener(new BatteryCapacityListener(lh, capacity_edit, dialog, 1));
                play_button.setOnClickListener(new ActionClickListener(0, dialog));
                // A transparent (color 0) window background replaces the default dialog
                // background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                break;
            case 3:
                SettingsActivity activity3 = (SettingsActivity) activity;
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                Context shareContext = (Context) activity3.batteryHelper.context;
                // The shared text is the share_text string followed by the store page URL built
                // from this app's package name, sent through a chooser titled "Send to".
                shareIntent.putExtra("android.intent.extra.TEXT",
                        shareContext.getResources().getString(R.string.share_text) + " https://play.google.com/store/apps/details?id="
                        + shareContext.getPackageName());
                shareContext.startActivity(Intent.createChooser(shareIntent, "Send to"));
                break;
            default:
                SettingsActivity activity4 = (SettingsActivity)activity;
                // Starts MainActivity and finishes settings, so settings leaves the back stack.
                activity4.startActivity(new Intent(activity4, MainActivity.class));
                activity4.finish();
                break;

        }
    }
}
