// Stands in for AndroidX's ViewCompat view-to-animator map, touched before a view posts on the next animation frame.
package views;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewUtils() {
    }
}
