/*
 * Handles the usage-access dialog's buttons. Kind 0 opens the system usage-access settings through
 * the monitor's context, and every kind then dismisses the dialog.
 */
package app.batterymeter.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.battery.BatteryMonitor;

/** Usage-access dialog buttons: kind 0 opens the usage-access settings, 1 and 2 close the dialog. */
public final class UsageAccessListener implements View.OnClickListener {

    public final BatteryMonitor monitor;
    public final Dialog dialog;
    public final int kind;

    public UsageAccessListener(BatteryMonitor monitor, Dialog dialog, int kind) {
        this.monitor = monitor;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 opens settings; the dismiss below runs for all kinds, so no press leaves the
        // dialog open.
        if (kind == 0) {
            ((Context) monitor.context).startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
        }
        dialog.dismiss();
    }
}
