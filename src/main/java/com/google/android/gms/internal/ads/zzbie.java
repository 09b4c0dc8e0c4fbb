package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import k.j.b.c.j.d_2;

public final class zzbie extends zzgu implements zzbid {
    public zzbie(IBinder binder) {
        super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void zza(d_2 wrapper, zzbib proxy) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzgw.zza(obtainAndWriteInterfaceToken, wrapper);
        zzgw.zza(obtainAndWriteInterfaceToken, proxy);
        zza(2, obtainAndWriteInterfaceToken);
    }
}
