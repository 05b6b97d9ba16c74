// Stands in for AndroidX's ListViewAutoScrollHelper: scrolls a list on each animation frame while it can scroll that way.
package scroll;

import android.view.View;
import android.widget.ListView;

import app.tasks.MultiTaskRunnable;

public final class AutoScroller {
    public final View target;
    public final ListView listView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    /** Starts scrolling at velocity pixels per millisecond (negative: up). */
    public void start(float velocity) {
        scroller.velocity = velocity;
        animating = true;
        needsReset = true;
        needsCancel = true;
        target.postOnAnimation(new MultiTaskRunnable(16, this));
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.velocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
