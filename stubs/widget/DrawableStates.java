// Stands in for AppCompat's DrawableUtils: the checked state set it probes drawables with.
package widget;

public final class DrawableStates {
    public static final int[] STATE_SET = {android.R.attr.state_checked};

    private DrawableStates() {
    }
}
