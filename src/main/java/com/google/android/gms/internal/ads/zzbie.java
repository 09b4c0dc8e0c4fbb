/*
 * Client-side binder proxy that sends the measurement manager's one call.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzbie extends zzgu implements zzbid {
    public zzbie(IBinder binder) {
        super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void zza(IObjectWrapper wrapper, zzbib proxy) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // Wrapper then proxy follow the interface token, and the receiving side must read them in
        // this order.
        zzgw.zza(obtainAndWriteInterfaceToken, wrapper);
        zzgw.zza(obtainAndWriteInterfaceToken, proxy);
        // Sent as transaction code 2.
        zza(2, obtainAndWriteInterfaceToken);
    }
}
