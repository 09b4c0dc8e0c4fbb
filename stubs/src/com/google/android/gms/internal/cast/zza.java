// Stand-in for the Cast SDK's internal zza (com.google.android.gms.internal.cast, play-services-cast, not served):
// the base of the Binder stubs of the Cast framework's interfaces. It checks the caller's interface token and
// hands each call to zza(code, data, reply, flags).
package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zza extends Binder implements IInterface {

    private final String descriptor;

    protected zza(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else if (descriptor != null) {
            data.enforceInterface(descriptor);
        }
        return zza(code, data, reply, flags);
    }
}
