package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import k.j.b.c.j.d_2;

public interface zzbid extends IInterface {
    void zza(d_2 wrapper, zzbib proxy) throws RemoteException;
}
