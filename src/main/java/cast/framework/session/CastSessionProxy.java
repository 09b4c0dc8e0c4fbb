/*
 * Client-side proxy for the remote object named by the ICastSession descriptor. Each method packs
 * its arguments into a fresh parcel from zza() in a fixed order and passes it to zzb with its own
 * code from 1 to 6. No reply is read. The remote side decodes by code and argument order, so
 * changing either one breaks the call.
 */
package cast.framework.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public final class CastSessionProxy extends zzb implements CastSession2 {

    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void onConnected(Bundle bundle) throws RemoteException {
        Parcel data = zza();
        // the bundle is not sent; a null parcelable is written in its place
        zzd.zza(data, (Parcelable) null);
        zzb(1, data);
    }

    @Override
    public final void onConnectionSuspended(int i) throws RemoteException {
        Parcel data = zza();
        // The suspend reason is sent as a plain int with no range check.
        data.writeInt(i);
        zzb(2, data);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel data = zza();
        zzd.zza(data, connectionResult);
        zzb(3, data);
    }

    @Override
    public final void startSession(ApplicationMetadata contextWrapper, String str, String str2, boolean z) throws RemoteException {
        Parcel data = zza();
        // Arguments go out in declaration order: the metadata, both strings, then the flag. The
        // receiver must read them back in that same order.
        zzd.zza(data, contextWrapper);
        data.writeString(str);
        data.writeString(str2);
        zzd.writeBoolean(data, z);
        zzb(4, data);
    }

    @Override
    public final void onStatusChanged(int i) throws RemoteException {
        Parcel data = zza();
        data.writeInt(i);
        zzb(5, data);
    }

    @Override
    public final void setMuted(boolean z, int i) throws RemoteException {
        Parcel data = zza();
        zzd.writeBoolean(data, z);
        // the int argument is not sent; 0 is written instead
        data.writeInt(0);
        zzb(6, data);
    }
}
