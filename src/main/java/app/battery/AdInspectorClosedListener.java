/*
 * Binder interface with a single callback that receives an AdErrorParcel.
 */
package app.battery;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(AdErrorParcel error);
}
