// Stands in for the ads SDK's crash reporter: c logs the failure with where it happened.
package com.google.android.gms.internal.ads;

import android.content.Context;

import client.ErrorLogger;

public final class ge {
    private static final ge INSTANCE = new ge();

    public static ge a(Context context) {
        return INSTANCE;
    }

    public void c(String where, Throwable throwable) {
        ErrorLogger.error(where, throwable);
    }
}
