// Stands in for the ads SDK's frame handler: its event queue.
package app.frames;

import com.google.android.gms.internal.ads.Qt;

public final class AdFrameHandler {
    public final Qt eventQueue = new Qt();
}
