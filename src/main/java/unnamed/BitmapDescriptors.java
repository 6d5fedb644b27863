package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptors {
    /**
     * Set at most once by setFactory; every descriptor call needs it set first.
     */
    public static BitmapFactoryDelegate factoryDelegate;

    public static BitmapDescriptor defaultMarker(float hue) {
        try {
            // The checked RemoteException is rethrown unchecked as RuntimeRemoteException.
            return new BitmapDescriptor(getFactory().createDefaultMarker(hue));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        GoogleServices.checkNotNull(image, "image must not be null");
        try {
            return new BitmapDescriptor(getFactory().createFromBitmap(image));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static void setFactory(BitmapFactoryDelegate delegate) {
        // Later calls are ignored, so the first delegate stays even if a different one is passed.
        if (factoryDelegate != null) {
            return;
        }
        factoryDelegate = (BitmapFactoryDelegate)GoogleServices.checkNotNull(delegate, "delegate must not be null");
    }

    public static BitmapFactoryDelegate getFactory() {
        // Reports "IBitmapDescriptorFactory is not initialized" when setFactory has not stored a
        // delegate.
        return (BitmapFactoryDelegate)GoogleServices.checkNotNull(factoryDelegate, "IBitmapDescriptorFactory is not initialized");
    }
}
