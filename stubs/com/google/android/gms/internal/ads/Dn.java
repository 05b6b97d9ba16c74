// Stands in for the ads SDK's timing report: recorded timings by name.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class Dn {
    public final ConcurrentHashMap<String, Long> timings = new ConcurrentHashMap<>();
}
