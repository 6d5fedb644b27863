/*
 * Turns a binder into the advertising ID service interface: null stays null, a local object that
 * already implements the interface is used directly, and any other binder is wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            return localInterface instanceof AdvertisingIdService ? (AdvertisingIdService) localInterface : new AdvertisingIdServiceProxy(binder);
        }
    }
}
