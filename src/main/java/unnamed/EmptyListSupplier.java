/*
 * Singleton Supplier whose get returns CollectionUtils.emptyList() on each call.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements Supplier {

    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object get() {
        List list = SharedLists.DEFAULT;
        return CollectionUtils.emptyList();
    }
}
