package util;

import android.content.Context;
import android.widget.TextView;

/** Shows a string resource, in the activity's language, in a TextView. */
public final class TextSetter {
    private TextSetter() {
    }

    public static void setText(Context context, int stringResId, TextView textView) {
        textView.setText(context.getString(stringResId));
    }
}
