// Stands in for AndroidX's ViewDragHelper (settling part): slides a captured view to a point, one step per continueSettling().
package drag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.tasks.MultiTaskRunnable;

import java.util.WeakHashMap;

public final class DragHelper {
    /** The helper settling each view; the behaviours keep theirs hidden, so their settle runnables look it up here. */
    static final WeakHashMap<View, DragHelper> settling = new WeakHashMap<>();
    public final ViewGroup parent;
    public final OverScroller scroller;
    public View capturedView;
    public int dragState;

    public DragHelper(ViewGroup parent) {
        this.parent = parent;
        this.scroller = new OverScroller(parent.getContext());
    }

    public static DragHelper of(View view) {
        return settling.get(view);
    }

    public boolean smoothSlideViewTo(View child, int left, int top) {
        capturedView = child;
        int dx = left - child.getLeft();
        int dy = top - child.getTop();
        if (dx == 0 && dy == 0) {
            setDragState(0);
            return false;
        }
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy, 250);
        setDragState(2);
        return true;
    }

    /** Moves the view one step; once the scroll is over the idle state follows on the next loop turn. */
    public boolean continueSettling() {
        if (dragState == 2) {
            boolean keepGoing = scroller.computeScrollOffset();
            capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
            capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            if (!keepGoing || (scroller.getCurrX() == scroller.getFinalX() && scroller.getCurrY() == scroller.getFinalY())) {
                scroller.abortAnimation();
                parent.post(new MultiTaskRunnable(17, this));
            }
        }
        return dragState == 2;
    }

    public void setDragState(int state) {
        dragState = state;
        if (state == 2) {
            settling.put(capturedView, this);
        } else if (capturedView != null) {
            settling.remove(capturedView);
        }
    }
}
