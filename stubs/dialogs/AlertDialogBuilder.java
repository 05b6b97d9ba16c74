package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;

/**
 * Stands in for AppCompat's AlertDialog.Builder with its params open to the caller: create()
 * builds the real AppCompat dialog from them.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final Object params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        AlertParams alertParams = (AlertParams) params;
        setView(alertParams.view);
        setCancelable(alertParams.cancelable);
        return super.create();
    }
}
