/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to that function. Equality and hashing are delegated to the wrapped function, so two
 * adapters around the same function instance compare equal and share a hash code.
 */
package com.dalneno.android.cashless.view.auth;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Observer that passes every value on to the wrapped function.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Any object that is both an Observer and a FunctionAdapter counts as equal when its
      // delegate equals this one's, even if it is a different adapter class.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
