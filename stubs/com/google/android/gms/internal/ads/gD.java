// Stands in for the ads SDK's completed future holding a value.
package com.google.android.gms.internal.ads;

public final class gD {
    public final Object value;

    public gD(Object value) {
        this.value = value;
    }
}
