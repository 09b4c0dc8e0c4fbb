/*
 * Declares the measurement manager's one remote call, taking an object wrapper and a zzbib proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbid extends IInterface {
    void zza(IObjectWrapper wrapper, zzbib proxy) throws RemoteException;
}
