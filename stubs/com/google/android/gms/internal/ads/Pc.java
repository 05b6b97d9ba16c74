// Stands in for the ads SDK's future helpers: f gives a future already holding its value.
package com.google.android.gms.internal.ads;

public final class Pc {
    public static gD f(Object value) {
        return new gD(value);
    }
}
