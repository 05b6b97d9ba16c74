// Stands in for Material's BottomSheetBehavior.SettleRunnable state: the sheet view, the state it settles to, and whether a step is posted.
package sheets;

import android.view.View;

import app.tasks.MultiTaskRunnable;

public final class SettleTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean continueSettlingPosted;

    public SettleTracker(Object behavior, View view, int targetState) {
        this.behavior = behavior;
        this.view = view;
        this.targetState = targetState;
    }

    /** Posts the next settle step on the next animation frame, unless one is already posted. */
    public void settleTo(int state) {
        targetState = state;
        if (!continueSettlingPosted) {
            view.postOnAnimation(new MultiTaskRunnable(7, this));
            continueSettlingPosted = true;
        }
    }
}
