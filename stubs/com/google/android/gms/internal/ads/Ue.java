// Stands in for the ads SDK's rewarded-ad load callback (failure code).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ue {
    void t(int code) throws RemoteException;
}
