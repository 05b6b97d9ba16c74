// Stands in for fragment 1.3.6's obfuscated DialogFragment (k): its dismiss listener (Z) and its dialog (h0).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class k_2 extends DialogFragment {
    public final DialogInterface.OnDismissListener Z = this;
    public Dialog h0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        h0 = super.onCreateDialog(savedInstanceState);
        return h0;
    }
}
