package unnamed;

import java.util.List;

public final class DefaultValueSupplier2 implements ValueSupplier {
    /**
     * Shared instance. get() returns whatever FeatureFlags.getValue() currently yields.
     */
    public static final DefaultValueSupplier2 INSTANCE = new DefaultValueSupplier2();

    @Override
    public final Object get() {
        // The defaults list is read but not used before fetching the value.
        List defaultsList = Constants.defaults;
        return FeatureFlags.getValue();
    }

}
