/*
 * Client-side Binder proxy for the IMapFragmentDelegate interface. Each method writes its
 * arguments into a Parcel from obtainData and sends it under a fixed transaction code. Lifecycle
 * calls send the parcel with no arguments. Calls that return data read it from the reply Parcel
 * and then recycle it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends BaseProxy implements MapFragmentDelegate
{
    public MapFragmentDelegateProxy(final IBinder binder) {
        // The descriptor string names the remote interface these transactions target.
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
    
    @Override
    public final void onInflate(final CameraEvent cameraEvent) throws RemoteException {
        final Parcel data = this.obtainData();
        // Each transaction code and the order of written arguments must match what the remote side
        // expects, or the call reaches the wrong handler or misreads its arguments.
        ParcelHelper.writeStrongInterface(data, cameraEvent);
        this.transactAndRecycle(12, data);
    }
    
    @Override
    public final IObjectWrapper onCreateView(final IObjectWrapper objectWrapper, final IObjectWrapper objectWrapper2, final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, objectWrapper2);
        ParcelHelper.writeParcelable(data, bundle);
        // The reply parcel comes back to this method, which must recycle it once the binder has
        // been read.
        final Parcel reply = this.transactForReply(4, data);
        // The returned binder is wrapped as an IObjectWrapper through Stub.asInterface.
        final IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
    
    @Override
    public final void initialize(final IObjectWrapper objectWrapper, final GoogleMapOptions googleMapOptions, final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainData();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, googleMapOptions);
        ParcelHelper.writeParcelable(data, bundle);
        this.transactAndRecycle(2, data);
    }
    
    @Override
    public final void onResume() throws RemoteException {
        // Argument-free lifecycle calls send the obtained parcel as is.
        this.transactAndRecycle(15, this.obtainData());
    }
    
    @Override
    public final void onPause() throws RemoteException {
        this.transactAndRecycle(5, this.obtainData());
    }
    
    @Override
    public final void onStart() throws RemoteException {
        this.transactAndRecycle(8, this.obtainData());
    }
    
    @Override
    public final void onDestroy() throws RemoteException {
        this.transactAndRecycle(16, this.obtainData());
    }
    
    @Override
    public final void onStop() throws RemoteException {
        this.transactAndRecycle(6, this.obtainData());
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        final Parcel reply = this.transactForReply(10, data);
        // A nonzero int signals that state follows. Only then is it read into the bundle the
        // caller passed, which is updated in place.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }
    
    @Override
    public final void onLowMemory() throws RemoteException {
        this.transactAndRecycle(9, this.obtainData());
    }
    
    @Override
    public final void onRestart() throws RemoteException {
        this.transactAndRecycle(7, this.obtainData());
    }
    
    @Override
    public final void onCreate(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        // The saved-state bundle is the only argument written.
        this.transactAndRecycle(3, data);
    }
}
