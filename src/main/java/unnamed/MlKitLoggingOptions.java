/*
 * Immutable value holding a library name, a Firelog enable flag and an event type, exposed through
 * the zza, zzb and zzc overrides of zzwh. Equality and hashing follow the same three values, and
 * the constructor's fourth argument is not stored.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwh;

public final class MlKitLoggingOptions extends zzwh {

    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType, zzwc unused) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int zza() {
        return firelogEventType;
    }

    @Override
    public final String zzb() {
        return libraryName;
    }

    @Override
    public final boolean zzc() {
        return enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzwh) {
            zzwh other = (zzwh) obj;
            // Compared through the other object's accessors, so any zzwh with matching values is
            // equal; libraryName must be non-null.
            if (libraryName.equals(other.zzb()) &&
                    enableFirelog == other.zzc() &&
                    firelogEventType == other.zza()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false; each step XORs in a field and
        // multiplies by 1000003.
        return (((libraryName.hashCode() ^ 1000003) * 1000003) ^
                (enableFirelog ? 1231 : 1237)) * 1000003 ^ firelogEventType;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=" + libraryName +
                ", enableFirelog=" + enableFirelog +
                ", firelogEventType=" + firelogEventType +
                "}";
    }
}
