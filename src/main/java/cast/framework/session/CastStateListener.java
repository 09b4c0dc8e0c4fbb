package cast.framework.session;

import android.os.IInterface;
import android.os.RemoteException;

import lib.play.services.core.wrapper.ObjectWrapper;

public interface CastStateListener extends IInterface {

    int getVersion() throws RemoteException;

    void onStateChanged(int i) throws RemoteException;

    ObjectWrapper getWrappedView() throws RemoteException;

}
