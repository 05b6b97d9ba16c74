// Stands in for the ads SDK's Binder stub base: checks the interface token, then hands the call to B3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class J7 extends Binder implements IInterface {
    public J7(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean B3(int code, Parcel parcel, Parcel reply) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return B3(code, data, reply);
    }
}
