// Stands in for the ads SDK's ad preloader of one format; the stand-in preloads nothing.
package core;

import android.content.Context;

import ads.AdFormat;

public final class AdLoader {
    public final Context context;
    public final AdFormat format;

    public AdLoader(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
