// Stands in for fragment 1.3.6's exit-animation listener (d): when the animation ends, the view's transition in container a ends and effect c completes.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.tasks.MultiTaskRunnable;

public class d_2 implements Animation.AnimationListener {
    public final ViewGroup a;
    public final View b;
    public final Effect c;

    public d_2(ViewGroup container, View view, Effect effect) {
        this.a = container;
        this.b = view;
        this.c = effect;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        a.post(new MultiTaskRunnable(18, this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /** A fragment operation's special effect: d() completes it and runs what waits on it. */
    public static final class Effect {
        public final Runnable onComplete;

        public Effect(Runnable onComplete) {
            this.onComplete = onComplete;
        }

        public void d() {
            onComplete.run();
        }
    }
}
