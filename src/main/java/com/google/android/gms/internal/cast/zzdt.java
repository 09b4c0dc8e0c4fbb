/*
 * Binder stub for session callbacks: transaction code 1 reads one int status and passes it to
 * zzac, and any other code returns false.
 */
package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzdt extends zza implements zzdq {
    public zzdt() {
        super("com.google.android.gms.cast.remote_display.ICastRemoteDisplaySessionCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        zzac(data.readInt());
        return true;
    }
}
