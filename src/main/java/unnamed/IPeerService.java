/*
 * Binder interface for checking the connection to another peer and for reporting a version.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPeerService extends IInterface {
    boolean isConnectedTo(IPeerService peer) throws RemoteException;
    int getVersion() throws RemoteException;
}
