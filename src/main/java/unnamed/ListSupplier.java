package unnamed;

import java.util.List;

/**
 * Supplier whose get() returns CollectionUtils.newList() on each call.
 */
public final class ListSupplier implements Supplier {
    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public final Object get() {
        // Reading the registry loads its class before the value is created.
        List entries = ListRegistry.ENTRIES;
        return CollectionUtils.newList();
    }
}
