/*
 * Builds map BitmapDescriptor objects through a factory delegate held in one static field.
 * setFactory must run before defaultMarker or fromBitmap, since each of them gets the delegate
 * through getFactory. A RemoteException from the delegate is rethrown as the unchecked
 * RuntimeRemoteException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptors {
    public static zzi factoryDelegate;

    public static BitmapDescriptor defaultMarker(float hue) {
        try {
            return new BitmapDescriptor(getFactory().zze(hue));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        Preconditions.checkNotNull(image, "image must not be null");
        try {
            return new BitmapDescriptor(getFactory().zzg(image));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static void setFactory(zzi delegate) {
        // Only the first delegate is kept; later calls return without replacing it.
        if (factoryDelegate != null) {
            return;
        }
        factoryDelegate = (zzi)Preconditions.checkNotNull(delegate, "delegate must not be null");
    }

    public static zzi getFactory() {
        // Throws through Preconditions.checkNotNull if setFactory has not yet stored a delegate.
        return (zzi)Preconditions.checkNotNull(factoryDelegate, "IBitmapDescriptorFactory is not initialized");
    }
}
