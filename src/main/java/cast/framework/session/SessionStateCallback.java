/*
 * Binder interface for a callback that saves, loads, restores and persists session state through
 * Bundles and toggles auto reconnect. It also reports a version, a wrapped view, and an elapsed
 * time as a long.
 */
package cast.framework.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionStateCallback extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getWrappedView() throws RemoteException;

    void persistSession(Bundle bundle) throws RemoteException;

    void restoreState(Bundle bundle) throws RemoteException;

    void saveState(Bundle bundle) throws RemoteException;

    void loadState(Bundle bundle) throws RemoteException;

    void setAutoReconnect(boolean z) throws RemoteException;

    long getElapsedTime() throws RemoteException;

}
