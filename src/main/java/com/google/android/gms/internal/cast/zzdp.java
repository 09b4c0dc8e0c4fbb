/*
 * Binder stub for the callbacks interface, identified by the descriptor passed to the base
 * constructor. zza decodes each incoming transaction, calls the matching zzdm method and writes a
 * no-exception reply.
 */
package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

public abstract class zzdp extends zza implements zzdm {
    public zzdp() {
        super("com.google.android.gms.cast.remote_display.ICastRemoteDisplayCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 reads width, height and then an optional Surface, in that order; code 2 reads an
        // error code; codes 3 and 4 read nothing. Any other code returns false without writing a
        // reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    zzh();
                } else {
                    onDisconnected();
                }
            } else {
                onError(data.readInt());
            }
        } else {
            zza(data.readInt(), data.readInt(), zzd.zza(data, Surface.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
