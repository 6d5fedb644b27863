/*
 * Singleton provider whose provide() returns CollectionUtils.currentValue() cast to int and boxed
 * as an Integer.
 */
package unnamed;

import java.util.List;

public final class ClockSupplier implements ValueProvider {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    @Override
    public final Object provide() {
        List list = Constants.values;
        return Integer.valueOf((int) CollectionUtils.currentValue());
    }
}
