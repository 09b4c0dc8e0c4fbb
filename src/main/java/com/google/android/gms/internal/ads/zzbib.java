/*
 * Declares the app measurement proxy operations that zzbia dispatches incoming transactions to.
 * They cover event logging, ad unit exposure, user properties, conditional properties and screen
 * details. Every method may throw RemoteException because calls can cross a process boundary.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbib extends IInterface {
    void beginAdUnitExposure(String adUnitId) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    void endAdUnitExposure(String adUnitId) throws RemoteException;

    long generateEventId() throws RemoteException;

    String getAppIdOrigin() throws RemoteException;

    String getAppInstanceId() throws RemoteException;

    /**
     * zzbia writes this raw List with Parcel.writeList, so its elements must be types a Parcel can
     * write.
     */
    List getConditionalUserProperties(String origin, String namePrefix) throws RemoteException;

    String getCurrentScreenClass() throws RemoteException;

    String getCurrentScreenName() throws RemoteException;

    String getGmpAppId() throws RemoteException;

    int getMaxUserProperties(String origin) throws RemoteException;

    /**
     * zzbia writes this raw Map with Parcel.writeMap, so keys and values must be types a Parcel
     * can write.
     */
    Map getUserProperties(String origin, String namePrefix, boolean includeInternal) throws RemoteException;

    void logEvent(String origin, String name, Bundle params) throws RemoteException;

    void performAction(Bundle params) throws RemoteException;

    Bundle performActionWithResponse(Bundle params) throws RemoteException;

    void setConditionalUserProperty(Bundle params) throws RemoteException;

    void zza(String origin, String name, IObjectWrapper value) throws RemoteException;

    void zzb(IObjectWrapper wrapper, String screenName, String screenClass) throws RemoteException;
}
