package unnamed;

import java.util.List;

public final class EmptyListSupplier2 implements ValueSupplier {

    /**
     * Shared stateless instance. get always returns CollectionUtils.emptyList().
     */
    public static final EmptyListSupplier2 INSTANCE = new EmptyListSupplier2();

    @Override
    public final Object get() {
        // Reading the field makes sure ListRegistry is initialized first.
        List entries = ListRegistry.ENTRIES;
        return CollectionUtils.emptyList();
    }

}
