/*
 * Singleton Supplier whose get returns ListUtil.empty() on each call.
 */
package unnamed;

import java.util.List;

public final class EmptyListProvider implements Supplier {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final Object get() {
        List defaults = Constants.DEFAULTS;
        return ListUtil.empty();
    }
}
