/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so each value given to onChanged
 * goes straight to the wrapped function. Equality and hashing both use the wrapped function
 * through the FunctionAdapter delegate, so two wrappers around the same function compare equal and
 * share a hash code.
 */
package com.dalneno.android.shuttlebus.view.timeslot;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }

        FunctionAdapter delegateA = this;
        FunctionAdapter delegateB = (FunctionAdapter) obj;

        return Intrinsics.areEqual(delegateA.getFunctionDelegate(), delegateB.getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
