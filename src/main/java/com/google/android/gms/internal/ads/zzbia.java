/*
 * Receives binder calls for the app measurement proxy and turns each transaction code into a call
 * on the matching zzbib method, which subclasses supply. Arguments are read from data in the order
 * the sender wrote them. Results go into reply after a no-exception marker. Codes outside 1 to 18
 * return false.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class zzbia extends zzgt implements zzbib {
    public zzbia() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each code stands for one fixed method, so the sending side must use the same numbers.
        switch (code) {
            case 1:
                // Bundles are read through zzgw.zza with Bundle.CREATOR rather than a plain read.
                performAction(zzgw.zza(data, Bundle.CREATOR));
                break;
            case 2:
                Bundle performActionWithResponse = performActionWithResponse(zzgw.zza(data, Bundle.CREATOR));
                reply.writeNoException();
                zzgw.zzb(reply, performActionWithResponse);
                return true;
            case 3:
                // The two strings come before the bundle because reads must follow the write order
                // exactly.
                logEvent(data.readString(), data.readString(), zzgw.zza(data, Bundle.CREATOR));
                break;
            case 4:
                // The strong binder is turned back into an IObjectWrapper on this side.
                zza(data.readString(), data.readString(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 5:
                // The third argument is the includeInternal flag, read through zzgw.zza(data) as a
                // boolean.
                Map userProperties = getUserProperties(data.readString(), data.readString(), zzgw.zza(data));
                reply.writeNoException();
                reply.writeMap(userProperties);
                return true;
            case 6:
                int maxUserProperties = getMaxUserProperties(data.readString());
                reply.writeNoException();
                reply.writeInt(maxUserProperties);
                return true;
            case 7:
                setConditionalUserProperty(zzgw.zza(data, Bundle.CREATOR));
                break;
            case 8:
                clearConditionalUserProperty(data.readString(), data.readString(), zzgw.zza(data, Bundle.CREATOR));
                break;
            case 9:
                List conditionalUserProperties = getConditionalUserProperties(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeList(conditionalUserProperties);
                return true;
            case 10:
                String appInstanceId = getAppInstanceId();
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 11:
                // String results of codes 10, 11, 16, 17 and 18 share the appInstanceId local;
                // only the value written matters.
                appInstanceId = getGmpAppId();
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                long generateEventId = generateEventId();
                reply.writeNoException();
                reply.writeLong(generateEventId);
                return true;
            case 13:
                beginAdUnitExposure(data.readString());
                break;
            case 14:
                endAdUnitExposure(data.readString());
                break;
            case 15:
                zzb(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
                break;
            case 16:
                appInstanceId = getCurrentScreenName();
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 17:
                appInstanceId = getCurrentScreenClass();
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 18:
                appInstanceId = getAppIdOrigin();
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            default:
                // Returning false leaves reply untouched and marks the code as not handled here.
                return false;
        }
        // Only calls with no return value arrive here through break; they still write the
        // no-exception marker so the sender sees success.
        reply.writeNoException();
        return true;
    }
}
