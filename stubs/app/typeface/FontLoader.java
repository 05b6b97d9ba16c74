// Stands in for AndroidX's ResourcesCompat.FontCallback: told the typeface once it has been retrieved.
package app.typeface;

import android.graphics.Typeface;

public abstract class FontLoader {
    public abstract void onFontRetrieved(Typeface typeface);
}
