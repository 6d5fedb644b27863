/*
 * Singleton provider whose FeatureFlags come from a FeatureFlagsFactory wrapped by
 * Providers.memoize; the static isEnabled reads the flag from that object through INSTANCE.
 */
package unnamed;

public final class CachedFeatureFlags implements Provider<FeatureFlags> {

    public static final CachedFeatureFlags INSTANCE = new CachedFeatureFlags();
    public final Provider<FeatureFlags> supplier = Providers.memoize(new FeatureFlagsFactory());

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureFlags get() {
        return supplier.get();
    }
}
