/*
 * Immutable value that holds the performance and crash-reporting collection states and the session
 * sampling rate. It provides value-based equals, hashCode and toString.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public final DataCollectionState getCrashlytics() {
        return this.crashlytics;
    }

    public final DataCollectionState getPerformance() {
        return this.performance;
    }

    public final double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    public DataCollectionStatus() {
        // Mask 7 sets all three default bits, so this gives COLLECTION_SDK_NOT_INSTALLED for both
        // states and a sampling rate of 1.0.
        this(null, null, 0.0d, 7, null);
    }

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double d) {
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = d;
    }

    public /* synthetic */ DataCollectionStatus(DataCollectionState collectionState, DataCollectionState collectionState2, double d, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument with its default: bit 1 the performance state, bit 2
        // the crashlytics state, and bit 4 the rate. For example, mask 4 keeps both given states
        // but uses 1.0 instead of d.
        this((i & 1) != 0 ? DataCollectionState.COLLECTION_SDK_NOT_INSTALLED : collectionState, (i & 2) != 0 ? DataCollectionState.COLLECTION_SDK_NOT_INSTALLED : collectionState2, (i & 4) != 0 ? 1.0d : d);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DataCollectionStatus) {
            DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
            // The rates are compared with Double.compare rather than ==, so two NaN rates count as
            // equal while 0.0 and -0.0 do not.
            return this.performance == dataCollectionStatus.performance && this.crashlytics == dataCollectionStatus.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two states and the rate with the usual multiplier of 31, consistent with
        // the fields equals compares.
        return (((this.performance.hashCode() * 31) + this.crashlytics.hashCode()) * 31) + Double.hashCode(this.sessionSamplingRate);
    }

    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
