/*
 * Singleton Supplier that returns an empty list from ImmutableLists on each get call.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier3 implements Supplier {

    public static final EmptyListSupplier3 INSTANCE = new EmptyListSupplier3();

    @Override
    public final Object get() {
        List list = ListHolder.VALUES;
        return ImmutableLists.empty();
    }
}
