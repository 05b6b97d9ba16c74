// Stands in for the ads SDK's app-settings flag (ignore stored app settings).
package com.google.android.gms.internal.ads;

public final class ka {
    public static final L9 g = new L9(Boolean.FALSE);
}
