// Stands in for fragment 1.3.6's exit-animation listener: when the animation ends, the view's transition in its container ends and its effect completes.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.tasks.MultiTaskRunnable;

public class ExitAnimationListener implements Animation.AnimationListener {
    public final ViewGroup container;
    public final View view;
    public final Effect effect;

    public ExitAnimationListener(ViewGroup container, View view, Effect effect) {
        this.container = container;
        this.view = view;
        this.effect = effect;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.post(new MultiTaskRunnable(18, this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /** A fragment operation's special effect: complete() ends it and runs what waits on it. */
    public static final class Effect {
        public final Runnable onComplete;

        public Effect(Runnable onComplete) {
            this.onComplete = onComplete;
        }

        public void complete() {
            onComplete.run();
        }
    }
}
