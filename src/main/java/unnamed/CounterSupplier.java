/*
 * Provides a shared singleton Supplier whose get() returns CollectionUtils.count() narrowed to int
 * and boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class CounterSupplier implements Supplier {
    public static final CounterSupplier INSTANCE = new CounterSupplier();

    @Override // unnamed.Supplier
    public final Object get() {
        List items = Constants.items;
        return Integer.valueOf((int) CollectionUtils.count());
    }
}
