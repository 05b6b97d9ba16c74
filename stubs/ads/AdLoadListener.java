// Stands in for the ads SDK's ad listener interface: the load failure event.
package ads;

import android.os.RemoteException;

public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
