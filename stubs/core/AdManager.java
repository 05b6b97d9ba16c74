// Stands in for the ads SDK's settings service without ads: initialization completes with no adapters.
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.InitListenerHolder;

import app.adcore.AdsGlobals;
import app.tasks.MultiTaskRunnable;

import com.google.android.gms.internal.ads.Oc;
import com.google.android.gms.internal.ads.ec;

public final class AdManager extends InitListenerHolder {
    public final Context context;
    public Oc adapterCreator;

    public AdManager(Context context) {
        this.context = context;
    }

    public void setInitListener(ec listener) {
        this.listener = listener;
    }

    public void setAdapterCreator(Oc creator) {
        this.adapterCreator = creator;
    }

    public void initialize() {
        AdsGlobals.INSTANCE.preferences.init(context);
        new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(10, this));
    }
}
