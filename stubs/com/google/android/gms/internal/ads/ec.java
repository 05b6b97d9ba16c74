// Stands in for the ads SDK's initialization-complete callback (adapter statuses).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface ec {
    void O1(List statuses) throws RemoteException;
}
