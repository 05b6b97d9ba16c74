// Stands in for the ads SDK's overlay controller: the overlay's activity and whether it is to be finished.
package overlay;

import android.app.Activity;

public class OverlayController {
    public final Activity activity;
    public boolean shouldFinish;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }
}
