package alert;

import android.view.View;

/** Stands in for AppCompat's AlertController.AlertParams: what an AlertDialogBuilder applies on create(). */
public final class AlertParams {
    public View view;
    public boolean cancelable = true;
}
