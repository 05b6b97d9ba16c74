package app.batterymeter.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.battery.BatteryMonitor;
import prefs.AppPreferences;

/**
 * The capacity dialog's buttons, kind 0 update and 1 OK: both store the typed capacity as
 * "BatteryCapacity" and close the dialog. A field that is not a number stores nothing.
 */
public final class BatteryCapacityListener implements View.OnClickListener {
    public final BatteryMonitor monitor;
    public final EditText capacityEdit;
    public final AlertDialog dialog;
    public final int kind;

    public BatteryCapacityListener(BatteryMonitor monitor, EditText capacityEdit, AlertDialog dialog, int kind) {
        this.monitor = monitor;
        this.capacityEdit = capacityEdit;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            ((AppPreferences) monitor.store).putInt("BatteryCapacity", Integer.parseInt(capacityEdit.getText().toString().trim()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
