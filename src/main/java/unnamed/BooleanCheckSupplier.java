/*
 * Supplier singleton that runs DeviceChecks.evaluate on every get call and returns the outcome
 * boxed as a Boolean.
 */
package unnamed;

public final class BooleanCheckSupplier implements Supplier {

    public static final BooleanCheckSupplier INSTANCE = new BooleanCheckSupplier();

    @Override
    public final Object get() {
        boolean result = DeviceChecks.evaluate();
        return new Boolean(result);
    }
}
