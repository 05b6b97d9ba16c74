// Stands in for the ads SDK's AdLoader: loads through its service (TaskRunnable 18).
package app.adloading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoaderHolder;

import app.battery.AdRequestHolder;
import app.tasks.TaskRunnable;

public final class AdLoader {
    public final Context context;
    public final AdLoaderHolder service;

    public AdLoader(Context context, AdLoaderHolder service) {
        this.context = context;
        this.service = service;
    }

    /**
     * The SDK's loadAd takes an AdRequest, not this holder.
     */
    public void loadAd(AdRequestHolder request) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(18, request, this));
    }
}
