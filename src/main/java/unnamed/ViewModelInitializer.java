/*
 * Pairs a ViewModel class with a function that builds an instance of it from Attributes; both are
 * checked for null on construction and exposed unchanged through getters.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer<T extends ViewModel> {
   public final Class<T> clazz;
   public final Function1<Attributes, T> initializer;

   public ViewModelInitializer(Class<T> clazz, Function1<? super Attributes, ? extends T> initializer) {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.clazz = clazz;
      // The cast narrows the wildcard function type to Function1<Attributes, T>.
      this.initializer = (Function1)initializer;
   }

   public final Class<T> getClazz() {
      return this.clazz;
   }

   public final Function1<Attributes, T> getInitializer() {
      return this.initializer;
   }
}
