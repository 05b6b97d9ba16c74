// Stands in for the ads SDK's frame event queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class Qt {
    public final ArrayDeque<gD> a = new ArrayDeque<>();
}
