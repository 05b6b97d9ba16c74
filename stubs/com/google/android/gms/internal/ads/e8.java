// Stands in for the ads SDK's content-hash thread: j guards h, set once it is started.
package com.google.android.gms.internal.ads;

public final class e8 extends Thread {
    public final Object j = new Object();
    public boolean h;
}
