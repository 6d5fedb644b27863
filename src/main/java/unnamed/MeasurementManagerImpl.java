package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;

/**
 * {@link BaseMeasurementManager} backed by the system {@link MeasurementManager} service.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class MeasurementManagerImpl extends BaseMeasurementManager {
    public MeasurementManagerImpl(Context context) {
        // getSystemService returns null where the service is unavailable, and the base class then
        // receives null.
        super((MeasurementManager) context.getSystemService(MeasurementManager.class));
    }
}
