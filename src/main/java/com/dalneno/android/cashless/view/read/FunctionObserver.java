/*
 * Adapts a Kotlin Function1 into an androidx.lifecycle Observer, with onChanged passing each
 * emitted value straight to the function. equals and hashCode both use the wrapped function, so
 * two wrappers around the same function compare equal.
 */
package com.dalneno.android.cashless.view.read;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

// Wraps a function so it can be registered as a LiveData observer.
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter((Object) function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter with an equal
     * delegate, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
