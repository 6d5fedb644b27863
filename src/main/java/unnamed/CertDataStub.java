/*
 * Server side of a Binder interface registered under the ICertData descriptor. Incoming
 * transaction codes are dispatched to the getters that subclasses implement, and asInterface turns
 * an IBinder into a usable CertDataInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends StubBase implements CertDataInterface {

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 replies with the bytes wrapper as a strong binder and code 2 with the hash int;
        // each writes the no-exception header first, so the reader sees the header before the
        // value.
        switch (code) {
            case 1:
                IObjectWrapper wrapper = getBytesWrapper();
                reply.writeNoException();
                ParcelWriter.writeStrongInterface(reply, wrapper);
                return true;
            case 2:
                int bytes = getHash();
                reply.writeNoException();
                reply.writeInt(bytes);
                return true;
        }
        // Unknown codes are reported as not handled.
        return false;
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertDataInterface asInterface(IBinder binder) {
        // A binder in this process yields the local object directly; otherwise calls go through a
        // CertDataProxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (iInterface instanceof CertDataInterface) {
            return (CertDataInterface) iInterface;
        }
        return new CertDataProxy(binder);
    }

}
