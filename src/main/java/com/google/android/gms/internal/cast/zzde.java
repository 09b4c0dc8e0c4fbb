/*
 * Base callback class whose four handlers each throw UnsupportedOperationException. A subclass
 * must override every callback it can receive; zzdj overrides only onDisconnected and onError.
 */
package com.google.android.gms.internal.cast;

import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public class zzde extends zzdp {
    @Override
    public void onDisconnected() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onError(int errorCode) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zza(int width, int height, Surface surface) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzh() throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
