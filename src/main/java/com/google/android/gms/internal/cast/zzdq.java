/*
 * Binder interface for session callbacks, with a single method that receives a status code.
 */
package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzdq extends IInterface {
    void zzac(int statusCode) throws RemoteException;
}
