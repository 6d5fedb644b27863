/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each emitted value straight
 * to it. Through FunctionAdapter it exposes that function as its delegate, and equality and hash
 * code follow the delegate.
 */
package com.dalneno.android.cashless.view.write;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class OnlineTopUpWriteActivity$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public OnlineTopUpWriteActivity$FunctionObserver(Function1 consumer) {
        Intrinsics.checkNotNullParameter(consumer, "function");
        this.function = consumer;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any object that is both an Observer and a FunctionAdapter with an equal
        // delegate, not only to this class, so two wrappers of the same function compare equal.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
