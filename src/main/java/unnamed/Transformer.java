/*
 * Single-method interface mapping a zzaq value to a zzh result.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;

public interface Transformer {
    zzh transform(zzaq value);
}
