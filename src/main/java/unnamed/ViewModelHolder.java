/*
 * Cancellable LiveData adapter built on ModelDefaults.defaultInstance().
 */
package unnamed;

public final class ViewModelHolder extends LiveDataAdapter implements Cancellable {
   public ViewModelHolder(ModelData data) {
      super(ModelDefaults.defaultInstance());
   }
}
