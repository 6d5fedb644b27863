/*
 * Measurement manager that hands the system MeasurementManager service to the shared
 * implementation in MeasurementManagerImplCommon.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon;

/**
 * {@link BaseMeasurementManager} backed by the system {@link MeasurementManager} service.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class MeasurementManagerImpl extends MeasurementManagerImplCommon {
    public MeasurementManagerImpl(Context context) {
        // getSystemService returns null when the service is not available on the device.
        super((MeasurementManager) context.getSystemService(MeasurementManager.class));
    }
}
