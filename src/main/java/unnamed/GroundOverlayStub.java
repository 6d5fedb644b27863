/*
 * Client-side binder proxy for the IGroundOverlayDelegate interface, exposing two remote calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class GroundOverlayStub extends zza implements IPeerService {
   public GroundOverlayStub(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
   }

   /**
    * Sends transaction code 19 through zzH with a parcel holding the other peer, reads a boolean
    * from the reply, then recycles the reply parcel.
    */
   public final boolean isConnectedTo(IPeerService other) throws RemoteException {
      Parcel data = this.zza();
      zzc.zzf(data, other);
      Parcel reply = this.zzH(19, data);
      boolean result = zzc.zzg(reply);
      reply.recycle();
      return result;
   }

   /**
    * Sends transaction code 20 with no arguments and returns the int read from the reply.
    */
   public final int getVersion() throws RemoteException {
      Parcel reply = this.zzH(20, this.zza());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }
}
