// Stands in for the ads SDK's overlay background loader: a decoded image becomes the overlay activity's window background.
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunnable;
import overlay.ActivityBackground;

public class ActivityHolder {
    public final Object overlay;

    public ActivityHolder(ActivityBackground overlay) {
        this.overlay = overlay;
    }

    public void setBackground(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(((ActivityBackground) overlay).activity.getResources(), bitmap);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(27, drawable, this));
    }
}
