// Stands in for the ads SDK's app settings: the settings JSON (e) and its last update time (f).
package com.google.android.gms.internal.ads;

public final class Ff {
    public final String e;
    public final long f;

    public Ff(String e, long f) {
        this.e = e;
        this.f = f;
    }
}
