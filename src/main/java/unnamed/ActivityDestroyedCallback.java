/*
 * Forwards an activity-destroyed event to the measurement service as a callback, passing the
 * service's measurement object and true up to the shared callback base.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.Objects;

public final class ActivityDestroyedCallback extends ActivityCallbackBase {
    public final Activity activity;
    public final AppMeasurementService appMeasurement;

    public ActivityDestroyedCallback(AppMeasurementService appMeasurement, Activity activity) {
        super(appMeasurement.measurement, true);
        this.activity = activity;
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void onActivityDestroyed() throws RemoteException {
        // Looks up the service on each call and passes it through a non-null check before sending
        // the activity info built from the activity, along with this callback's id.
        GoogleServices.checkNotNull(this.appMeasurement.measurement.getService()).onActivityDestroyedByScionActivityInfo(zzdf.c(this.activity), this.callbackId);
    }
}
