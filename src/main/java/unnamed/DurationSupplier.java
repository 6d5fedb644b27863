/*
 * Singleton ValueSupplier that returns FlagValues.duration() narrowed to an int and boxed.
 */
package unnamed;

import java.util.List;

public final class DurationSupplier implements ValueSupplier {

  public static final DurationSupplier INSTANCE = new DurationSupplier();

  @Override
  public final Object get() {
    List flags = Constants.FLAGS;
    return (int) FlagValues.duration();
  }
}
