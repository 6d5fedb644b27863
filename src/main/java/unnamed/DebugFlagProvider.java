/*
 * Supplies the current debug-flag state, boxed as a new Boolean on every get.
 */
package unnamed;

public final class DebugFlagProvider implements ValueSupplier {
    public static final DebugFlagProvider INSTANCE = new DebugFlagProvider();

    @Override
    public final Object get() {
        return new Boolean(DebugFlags.isEnabled());
    }
}
