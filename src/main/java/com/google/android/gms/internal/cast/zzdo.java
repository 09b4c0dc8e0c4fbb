/*
 * Client-side interface to the remote-display service. zzdr sends each method as one binder
 * transaction: code 3 for disconnect, and codes 6, 5, 8 and 7 for the zza overloads in declaration
 * order.
 */
package com.google.android.gms.internal.cast;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface zzdo extends IInterface {
    void disconnect() throws RemoteException;

    void zza(zzdm callbacks) throws RemoteException;

    void zza(zzdm callbacks, int value) throws RemoteException;

    void zza(zzdm callbacks, PendingIntent pendingIntent, String firstValue, String secondValue, Bundle bundle) throws RemoteException;

    void zza(zzdm callbacks, zzdq sessionCallbacks, String firstValue, String secondValue, Bundle bundle) throws RemoteException;
}
