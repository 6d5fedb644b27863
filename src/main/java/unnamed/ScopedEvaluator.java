/*
 * Transforms a value into a new child execution context in which the stored name is bound to that
 * value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;

public final class ScopedEvaluator implements Transformer {

    public final zzh context;

    public final String name;

    public ScopedEvaluator(zzh executionContext, String str) {
        this.context = executionContext;
        this.name = str;
    }

    @Override
    public final zzh transform(zzaq value) {
        // A fresh child is made on every call, so separate values never share a binding.
        zzh childContext = this.context.zza();
        childContext.zza(this.name, value);
        return childContext;
    }
}
