// Stands in for the ads SDK's overlay on its own activity: the activity whose window it draws on, and closing it.
package overlay;

import android.app.Activity;

public class ActivityBackground {
    public final Activity activity;

    public ActivityBackground(Activity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.finish();
    }
}
