// Stands in for the ads SDK's flag registry; its flags keep their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class P9 {
    public static final L9 sc = new L9(Boolean.FALSE);

    public static void a(Context context) {
    }
}
