// Stands in for the ads SDK's IAdClickListener.
package app.battery;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
