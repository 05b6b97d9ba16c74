// Stands in for the ads SDK's ad loader service without ads: every load answers "no fill" to its delegate's listener.
package ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.tasks.MultiTaskRunnable;

public final class AdLoaderHolder {
    public final AdListenerHolder delegate;

    public AdLoaderHolder(AdListenerHolder delegate) {
        this.delegate = delegate;
    }

    public void loadAd(Bundle requestParcel) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this));
    }
}
