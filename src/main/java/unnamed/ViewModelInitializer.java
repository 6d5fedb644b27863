package unnamed;

/**
 * Pairs a target class with the function that builds an instance of it from Attributes.
 */
public final class ViewModelInitializer<T extends NfcReaderBase> {
   public final Class<T> clazz;
   public final Consumer<Attributes, T> initializer;

   public ViewModelInitializer(Class<T> clazz, Consumer<? super Attributes, ? extends T> initializer) {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.clazz = clazz;
      // Unchecked cast narrowing the wildcard types. Both arguments have already been checked as
      // non-null.
      this.initializer = (Consumer)initializer;
   }

   public final Class<T> getClazz() {
      return this.clazz;
   }

   public final Consumer<Attributes, T> getInitializer() {
      return this.initializer;
   }
}
