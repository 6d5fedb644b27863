/*
 * Singleton ValueSupplier whose get returns CollectionUtils.count() cast to int.
 */
package unnamed;

import java.util.List;

public final class ProcessIdSupplier implements ValueSupplier {
    public static final ProcessIdSupplier INSTANCE = new ProcessIdSupplier();

    @Override
    public final Object get() {
        List constants = Constants.ENTRIES;
        return (int)CollectionUtils.count();
    }
}
