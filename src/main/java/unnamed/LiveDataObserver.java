/*
 * Adapts a Kotlin Function1 to an androidx Observer, so that each onChanged value is passed
 * straight to the function. Equality and hash are based on the wrapped function, so two adapters
 * around equal functions compare equal.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object data) {
        function.invoke(data);
    }

    @Override
    public final boolean equals(Object obj) {
        // This matches any object that implements both Observer and FunctionAdapter, not only this
        // class, and it compares their delegates with a null-tolerant equality check.
        return obj instanceof Observer && obj instanceof FunctionAdapter
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
