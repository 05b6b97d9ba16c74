// Stands in for the ads SDK's ad manager without ads: every load answers "no fill" to its listener.
package ads;

import android.os.Handler;
import android.os.Looper;

import app.battery.AdRequestHolder;
import app.tasks.MultiTaskRunnable;

public final class AdListenerHolder {
    public AdLoadListener listener;

    public void loadAd(AdRequestHolder request) {
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(this));
    }
}
