package com.google.android.gms.internal.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import k.j.b.c.h.d0.d0;
import k.j.b.c.h.t.s_2;
import k.j.b.c.h.t.y.e_2;

@d0
public class zzdh extends e_2.a {
    public final zzdb zzafk;

    public zzdh(zzdb remoteDisplayManager, GoogleApiClient googleApiClient) {
        super(zzdb.zzc(remoteDisplayManager), googleApiClient);
        this.zzafk = remoteDisplayManager;
    }

    @Override
    public s_2 createFailedResult(Status status) {
        return new zzdi(status);
    }

    @Override
    @d0
    public void doExecute(k.j.b.c.h.t.a.b client) throws RemoteException {
        zza((zzdk) client);
    }

    @Override
    @k.j.b.c.h.s.a
    public void setResult(Object obj) {
        super.setResult((s_2) obj);
    }

    @d0
    public void zza(zzdk remoteDisplayServiceClient) throws RemoteException {
    }
}
