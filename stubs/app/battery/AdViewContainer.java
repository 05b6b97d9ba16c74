// Stands in for the ads SDK's ad overlay container: the view group an ad view is added to.
package app.battery;

import android.view.ViewGroup;

public final class AdViewContainer {
    public final ViewGroup container;

    public AdViewContainer(ViewGroup container) {
        this.container = container;
    }
}
