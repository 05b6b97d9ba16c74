/*
 * Abstract receiver that leaves onAdInspectorClosed to subclasses and passes the
 * IOnAdInspectorClosedListener descriptor to its superclass.
 */
package app.battery;

import android.os.Parcel;

import com.google.android.gms.internal.ads.J7;
import com.google.android.gms.internal.ads.K7;

public abstract class AdInspectorClosedStub extends J7 implements AdInspectorClosedListener {
    public AdInspectorClosedStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean B3(int code, Parcel parcel, Parcel reply) {
        // Any other code returns false without reading the parcel or writing the reply.
        if (code != 1) {
            return false;
        }
        // The AdErrorParcel is read through its CREATOR before K7.f is called on the parcel. The
        // callback runs before writeNoException, so the reply marker is written only after the
        // subclass returns.
        AdErrorParcel error = (AdErrorParcel) K7.b(parcel, AdErrorParcel.CREATOR);
        K7.f(parcel);
        onAdInspectorClosed(error);
        reply.writeNoException();
        return true;
    }
}
