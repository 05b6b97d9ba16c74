// Stands in for the ads SDK's InterstitialAd: a load through the ad loader, which serves none.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdListenerHolder;
import ads.AdLoadListener;
import ads.AdLoaderHolder;
import ads.AdRequest;

import app.adloading.AdLoader;

public abstract class InterstitialAd {
    public interface LoadCallback extends AdLoadListener {
        void onAdLoaded(InterstitialAd ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        AdListenerHolder delegate = new AdListenerHolder();
        delegate.listener = callback;
        new AdLoader(context, new AdLoaderHolder(delegate)).loadAd(request.request);
    }

    /** Shows the ad over the activity; onDismissed runs when it is closed. */
    public abstract void show(Activity activity, Runnable onDismissed);
}
