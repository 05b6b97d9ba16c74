// Stands in for AndroidX's ColorUtils.compositeColors: lays a foreground colour over a background one.
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorBlend {
    private ColorBlend() {
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
