/*
 * Evaluates a call by name. It looks the name up in the execution context and, when the bound
 * value is a zzal, invokes it with the context and the argument list. A null, empty or unbound
 * name throws IllegalArgumentException "Command not found", and a bound value of any other type
 * throws "Function %s is not defined".
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzay;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class FunctionCallEvaluator extends zzay {
    @Override
    public final zzaq zza(String str, zzh executionContext, List list) {
        if (str != null && !str.isEmpty() && executionContext.zzb(str)) {
            zzaq value = executionContext.zza(str);
            if (value instanceof zzal) {
                return ((zzal) value).zza(executionContext, list);
            }
            throw new IllegalArgumentException(String.format("Function %s is not defined", str));
        }
        throw new IllegalArgumentException(String.format("Command not found: %s", str));
    }
}
