/*
 * Binder callback interface that the service calls into; zzdp maps incoming transaction codes 1 to
 * 4 onto zza, onError, onDisconnected and zzh.
 */
package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

public interface zzdm extends IInterface {
    void onDisconnected() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void zza(int width, int height, Surface surface) throws RemoteException;

    void zzh() throws RemoteException;
}
