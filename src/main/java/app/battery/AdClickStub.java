/*
 * Relays an incoming call to the ClickHandler given at construction. Code 1 runs onAdClicked,
 * which calls the handler, and then writes a no-exception marker to the reply parcel. Every other
 * code returns false without touching either parcel.
 */
package app.battery;

import android.os.Parcel;

import com.google.android.gms.internal.ads.J7;

public final class AdClickStub extends J7 implements AdClickListener {
    public final ClickHandler listener;

    public AdClickStub(ClickHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }

    @Override
    public final boolean B3(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        onAdClicked();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked();
    }
}
