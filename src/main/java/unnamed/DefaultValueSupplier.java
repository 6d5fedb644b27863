/*
 * Singleton supplier whose get returns whatever ValueSource.defaultValue produces on each call.
 */
package unnamed;

import java.util.List;

public final class DefaultValueSupplier implements Supplier {

  public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

  @Override
  public final Object get() {
    List defaults = Constants.defaults;
    return ValueSource.defaultValue();
  }
}
