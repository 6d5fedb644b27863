/*
 * zzal subclass registered under the name getVersion. Its zza returns a zzai holding 0.0 whatever
 * context or argument list it receives.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzy;

import java.util.List;
import java.util.Objects;

public final class VersionFunction extends zzal
{
    public VersionFunction(final zzy scriptHost, final String name) {
        super("getVersion");
        // A null scriptHost raises NullPointerException here.
        Objects.requireNonNull(scriptHost);
    }
    
    @Override
    public final zzaq zza(final zzh executionContext, final List list) {
        return new zzai(0.0);
    }
}
