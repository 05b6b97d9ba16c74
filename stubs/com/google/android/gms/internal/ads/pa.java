// Stands in for the ads SDK's initialization-thread flags (background thread, executor).
package com.google.android.gms.internal.ads;

public final class pa {
    public static final L9 a = new L9(Boolean.FALSE);
    public static final L9 b = new L9(Boolean.FALSE);
}
