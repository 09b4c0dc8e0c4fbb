/*
 * Callback bound to one zzdh operation. On disconnect or error it logs, passes the operation's
 * zzdb to zzdb.zza, and then completes the operation with a zzdi holding Status.g0 or Status.i0
 * respectively.
 */
package com.google.android.gms.internal.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zzdj extends zzde {
    public final zzdh zzafm;

    public zzdj(zzdh operation) {
        this.zzafm = operation;
    }

    @Override
    public final void onDisconnected() throws RemoteException {
        zzdb.zzfj().d("onDisconnected");
        zzdb.zza(this.zzafm.zzafk);
        this.zzafm.setResult(new zzdi(Status.g0));
    }

    @Override
    public final void onError(int errorCode) throws RemoteException {
        zzdb.zzfj().d("onError: %d", errorCode);
        zzdb.zza(this.zzafm.zzafk);
        this.zzafm.setResult(new zzdi(Status.i0));
    }
}
