// Stands in for the ads SDK's BaseAdView: a frame whose delegate loads the ad (TaskRunnable 19).
package app.adloading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.AdListenerHolder;

import app.tasks.TaskRunnable;

public class AdViewHolder extends FrameLayout {
    public final AdListenerHolder delegate = new AdListenerHolder();

    public AdViewHolder(Context context) {
        super(context);
    }

    public void loadAd(AdRequestWrapper request) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(19, request, this));
    }
}
