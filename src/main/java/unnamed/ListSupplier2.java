package unnamed;

import java.util.List;

/**
 * Shared supplier whose zza returns the CollectionUtils.B() result on each call.
 */
public final class ListSupplier2 implements Supplier {

    public static final ListSupplier2 INSTANCE = new ListSupplier2();

    @Override
    public final Object zza() {
        // reading the field makes sure ht6 is initialized
        List list = ht6.a;
        return CollectionUtils.B();
    }
}
