/*
 * Binder proxy for the remote-display service. Each method takes a fresh parcel from zza(), writes
 * its arguments in a fixed order and sends the parcel with zzc under a transaction code. The codes
 * and the field order must match what the service reads, or the service decodes the wrong fields.
 */
package com.google.android.gms.internal.cast;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzdr extends zzb implements zzdo {
    public zzdr(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.remote_display.ICastRemoteDisplayService");
    }

    @Override
    public final void disconnect() throws RemoteException {
        // Code 3 sends the parcel with no arguments added.
        zzc(3, zza());
    }

    @Override
    public final void zza(zzdm callbacks) throws RemoteException {
        Parcel parcel = zza();
        // Code 6 carries only the callbacks binder.
        zzd.zza(parcel, callbacks);
        zzc(6, parcel);
    }

    @Override
    public final void zza(zzdm callbacks, int value) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, callbacks);
        // Code 5 appends one int after the callbacks.
        parcel.writeInt(value);
        zzc(5, parcel);
    }

    @Override
    public final void zza(zzdm callbacks, PendingIntent pendingIntent, String firstValue, String secondValue, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, callbacks);
        // Code 8 layout is callbacks, PendingIntent, first string, second string, then Bundle.
        zzd.zza(parcel, pendingIntent);
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        zzd.zza(parcel, bundle);
        zzc(8, parcel);
    }

    @Override
    public final void zza(zzdm callbacks, zzdq sessionCallbacks, String firstValue, String secondValue, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        // Code 7 uses the code 8 layout, with the session callbacks in place of the PendingIntent.
        zzd.zza(parcel, callbacks);
        zzd.zza(parcel, sessionCallbacks);
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        zzd.zza(parcel, bundle);
        zzc(7, parcel);
    }
}
