/*
 * Binder interface for a listener that is told of cast state changes as an int and also reports a
 * version and a wrapped view.
 */
package cast.framework.session;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CastStateListener extends IInterface {

    int getVersion() throws RemoteException;

    void onStateChanged(int i) throws RemoteException;

    IObjectWrapper getWrappedView() throws RemoteException;

}
