/*
 * Receiving side of the cast state listener. zza maps each incoming code to one abstract method,
 * writes a no-exception marker, and then writes any result into the reply parcel.
 */
package cast.framework.session;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzd;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CastStateListenerStub extends zza implements CastStateListener {

    public CastStateListenerStub() {
        super("com.google.android.gms.cast.framework.ICastStateListener");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 returns the wrapped view, code 2 reads one int for onStateChanged, and code 3
        // answers the version. Any other code returns false and writes nothing.
        switch (i) {
            case 1:
                IObjectWrapper wrappedView = getWrappedView();
                parcel2.writeNoException();
                zzd.zza(parcel2, wrappedView);
                return true;
            case 2:
                onStateChanged(parcel.readInt());
                parcel2.writeNoException();
                return true;
            case 3:
                getVersion();
                parcel2.writeNoException();
                // the reply carries the fixed version code, not the returned value
                parcel2.writeInt(12451009);
                return true;
            default:
                return false;
        }
    }
}
