// Stands in for the ads SDK's content-fetch flag.
package com.google.android.gms.internal.ads;

public final class ja {
    public static final L9 b = new L9(Boolean.TRUE);
}
