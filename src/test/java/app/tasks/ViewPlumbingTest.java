/*
 * Drives view, fragment and lifecycle steps of TaskRunnable and MultiTaskRunnable inside a
 * FragmentActivity that Robolectric builds and resumes for each test. Posted work runs only when a
 * test advances the paused main looper, either through show() or an explicit idle(), so the
 * assertions follow those calls. Private Activity fields are read by reflection where a step needs
 * the activity's token or main-thread object.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.lifecycle.*;
import app.activity.ActivityCallbacks;
import app.overlay.ActivityHolder;
import app.typeface.FontLoader;
import cache.ReferenceCleaner;
import com.bumptech.glide.RequestManager;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import drag.DragHelper;
import holders.ValueHolder;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import overlay.*;
import scroll.AutoScroller;
import sheets.SettleTracker;
import widgets.DrawableStateView;

@RunWith(RobolectricTestRunner.class)
public class ViewPlumbingTest {
    private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentActivity activity = controller.get();

    /**
     * Attaches the view only when it has no parent, then advances the main looper by ms so posted
     * frames and tasks due in that window run; 0 runs only what is already due.
     */
    private <V extends View> V show(V view, int ms) {
        if (view.getParent() == null) activity.setContentView(view);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return view;
    }

    private Object field(String name) throws Exception {
        Field f = Activity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }

    @Test
    public void settleStepsRepostUntilTheViewArrives() {
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        parent.addView(sheet, 10, 10);
        DragHelper helper = new DragHelper(show(parent, 0));
        helper.smoothSlideViewTo(sheet, 100, 0);
        // One second of looper time later the sheet stands at left 100 and the helper's drag state
        // is back to 0, showing the step kept reposting itself until the slide ended.
        new TaskRunnable(new SwipeDismissBehavior<View>(), sheet, true).run();
        SettleTracker tracker = new SettleTracker(new BottomSheetBehavior<View>(), sheet, 3);
        show(parent, 1000);
        assertEquals(100, sheet.getLeft());
        assertEquals(0, helper.dragState);
        helper.smoothSlideViewTo(sheet, 100, 50);
        // The tracker drives the second slide to top 50 and has cleared its posted flag once
        // settling stops.
        tracker.settleTo(3);
        show(parent, 1000);
        assertEquals(50, sheet.getTop());
        assertFalse(tracker.continueSettlingPosted);
    }

    @Test
    public void listScrollsAndDrawableStateRefreshes() {
        DrawableStateView list = new DrawableStateView(activity);
        // Two hundred rows make the list taller than the screen, so the scroller has room to move
        // down.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(200, "row")));
        new AutoScroller(show(list, 0)).start(2f);
        StateListDrawable bg = new StateListDrawable();
        list.setBackground(bg);
        // The background is given a pressed state the view lacks; the hover exit leaves an update
        // pending that, once the looper runs, brings the background back in line with the view's
        // drawable state and clears pendingUpdate.
        bg.setState(new int[]{android.R.attr.state_pressed});
        list.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0));
        show(list, 500);
        assertTrue(list.canScrollList(-1));
        assertNull(list.pendingUpdate);
        assertArrayEquals(list.getDrawableState(), bg.getState());
    }

    @Test
    public void fragmentAndLifecycleStepsTakeEffect() throws Exception {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The commit is only scheduled; the fragment is found right after kind 20, before any
        // idling, so that step is what executes it.
        fm.beginTransaction().add(new Fragment(), "f").commit();
        new MultiTaskRunnable(20, fm).run();
        assertNotNull(fm.findFragmentByTag("f"));
        DialogFragment dialog = new DialogFragment();
        dialog.showNow(fm, "d");
        new MultiTaskRunnable(19, dialog).run();
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("d"));
        FrameLayout container = new FrameLayout(activity);
        View leaving = new View(activity);
        container.addView(leaving);
        // Because a transition is open on it, the view keeps its parent after removeView until
        // onAnimationEnd below ends the transition.
        show(container, 0).startViewTransition(leaving);
        container.removeView(leaving);
        boolean[] done = {false};
        PendingLiveData live = new PendingLiveData();
        List<Object> seen = new ArrayList<>();
        live.observeForever(seen::add);
        RequestManager[] manager = new RequestManager[1];
        // Both values are posted from a background thread before the main looper runs; seen ends
        // up holding only "b", as LiveData replaces a pending posted value when a newer one
        // arrives.
        Thread t = new Thread(() -> {
            live.postValue("a");
            live.postValue("b");
            manager[0] = new RequestManager(activity.getLifecycle());
        });
        t.start();
        t.join();
        new ExitAnimationListener(container, leaving, new ExitAnimationListener.Effect(() -> done[0] = true)).onAnimationEnd(null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        assertNull(leaving.getParent());
        assertEquals(List.of("b"), seen);
        assertTrue(manager[0].started);
    }

    @Test
    public void recreationStopOverlayFontsAndReferences() throws Exception {
        // The private token identifies the activity for codes 5 and 7, and code 5 stores exactly
        // this object.
        Object token = field("mToken");
        ActivityCallbacks callbacks = new ActivityCallbacks(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        new TaskRunnable(5, token, callbacks).run();
        assertSame(token, callbacks.recreatingActivity);
        new TaskRunnable(6, callbacks, activity.getApplication()).run();
        new TaskRunnable(7, token, field("mMainThread")).run();
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());
        controller.destroy();
        assertFalse(callbacks.destroyed);

        Typeface[] got = {null};
        new TaskRunnable(20, Typeface.DEFAULT_BOLD, new ValueHolder(new FontLoader() {
            public void onFontRetrieved(Typeface typeface) { got[0] = typeface; }
        })).run();
        assertSame(Typeface.DEFAULT_BOLD, got[0]);

        Activity shown = Robolectric.setupActivity(Activity.class);
        ActivityBackground overlay = new ActivityBackground(shown);
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new ActivityHolder(overlay).setBackground(image);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(image, ((BitmapDrawable) shown.getWindow().getDecorView().getBackground()).getBitmap());
        new MultiTaskRunnable(12, new OverlayController(shown)).run();
        assertFalse(shown.isFinishing());
        new MultiTaskRunnable(13, overlay).run();
        assertTrue(shown.isFinishing());

        ReferenceCleaner cleaner = new ReferenceCleaner();
        // Nothing else references the new Object, so garbage collection can clear it; the loop
        // forces collections for up to about four seconds, 200 rounds of 20 ms, until active is
        // empty.
        cleaner.activate("k", new Object());
        for (int i = 0; i < 200 && !cleaner.active.isEmpty(); i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertTrue(cleaner.active.isEmpty());
        // Kind 28 runs the cleaner's loop on its own thread; the interrupt must end it within two
        // seconds, and the daemon flag keeps a stuck thread from holding the JVM open.
        Thread interrupted = new Thread(new MultiTaskRunnable(28, cleaner));
        interrupted.setDaemon(true);
        interrupted.start();
        interrupted.interrupt();
        interrupted.join(2000);
        assertFalse(interrupted.isAlive());
    }
}
