package cast.framework.session;

import android.os.IInterface;
import android.os.RemoteException;

import lib.play.services.core.wrapper.ObjectWrapper;

public interface DiscoveryManager extends IInterface {

    ObjectWrapper getDiscoveryView() throws RemoteException;

}
