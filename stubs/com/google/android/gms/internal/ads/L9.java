// Stands in for the ads SDK's feature flag: a flag with its default value.
package com.google.android.gms.internal.ads;

public final class L9 {
    private final Object value;

    public L9(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
