// Stands in for AppCompat's DropDownListView: once the pointer leaves, it refreshes its drawable state on the next loop turn.
package widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import app.tasks.MultiTaskRunnable;

public class DrawableStateView extends ListView {
    public Object pendingUpdate;

    public DrawableStateView(Context context) {
        super(context);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && pendingUpdate == null) {
            pendingUpdate = new MultiTaskRunnable(-1, this);
            post((Runnable) pendingUpdate);
        }
        return super.onHoverEvent(event);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
