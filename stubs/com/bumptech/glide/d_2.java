// Stands in for Glide's obfuscated resource helper: a drawable by resource id.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class d_2 {

    public static Drawable n(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
