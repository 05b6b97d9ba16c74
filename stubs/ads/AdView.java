// Stands in for the ads SDK's AdView (banner).
package ads;

import android.content.Context;

import app.adloading.AdViewHolder;

public final class AdView extends AdViewHolder {
    public String adUnitId;
    public BannerSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * This stub accepts repeated calls and keeps the last value, while the Google Mobile Ads
     * AdView throws IllegalStateException when the ad unit ID is set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdLoadListener listener) {
        delegate.listener = listener;
    }
}
