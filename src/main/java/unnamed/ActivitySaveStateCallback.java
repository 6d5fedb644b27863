/*
 * Forwards an activity's save-instance-state event to the measurement scion service. It passes the
 * result of zzdf.c on the activity, the bundle-waiting callback and the timestamp inherited from
 * the base class. The base constructor receives the service's measurement object and true.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.Objects;

public final class ActivitySaveStateCallback extends ActivityCallbackBase {
    public final BundleWaiter callback;
    public final AppMeasurementService service;
    public final Activity activity;

    public ActivitySaveStateCallback(AppMeasurementService service, Activity activity, BundleWaiter callback) {
        super(service.measurement, true);
        this.activity = activity;
        this.callback = callback;
        this.service = Objects.requireNonNull(service);
    }

    @Override
    public final void onActivitySaveInstanceState() throws RemoteException {
        // The scion service is looked up through the measurement's scion factory on every call
        // rather than kept in a field.
        GoogleServices.getScionService(this.service.measurement.getScionFactory()).onActivitySaveInstanceStateByScionActivityInfo(zzdf.c(this.activity), this.callback, this.timestamp);
    }
}
