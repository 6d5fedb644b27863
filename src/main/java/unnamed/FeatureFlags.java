/*
 * Singleton that exposes measurement and storage flags as static boolean lookups. Each lookup
 * reads through get(), which casts the value of a supplier built once around a single
 * MeasurementFlagSetImpl. All static accessors go through INSTANCE, so they share that one flag
 * set.
 */
package unnamed;

public final class FeatureFlags implements ValueSupplier {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /**
     * Fixed supplier created with INSTANCE. Every accessor reads the same MeasurementFlagSetImpl
     * through it.
     */
    public final ValueSupplier supplier = ValueSuppliers.ofInstance(new MeasurementFlagSetImpl());

    public static boolean MeasurementFlagPrimary() {
        INSTANCE.get().measurementFlagPrimary();
        return true;
    }

    public static boolean MeasurementFlagSecondary() {
        return INSTANCE.get().measurementFlagSecondary();
    }

    public static boolean StorageFlagA() {
        return INSTANCE.get().storageFlagA();
    }

    public static boolean StorageFlagB() {
        return INSTANCE.get().storageFlagB();
    }

    public static boolean StorageFlagC() {
        return INSTANCE.get().storageFlagC();
    }

    public static boolean StorageFlagD() {
        return INSTANCE.get().storageFlagD();
    }

    public static boolean StorageFlagG() {
        return INSTANCE.get().storageFlagG();
    }

    public static boolean StorageFlagH() {
        return INSTANCE.get().storageFlagH();
    }

    public static boolean StringStorageFlagE() {
        return INSTANCE.get().stringStorageFlagE();
    }

    @Override
    public final MeasurementFlagSet get() {
        return (MeasurementFlagSet) this.supplier.get();
    }
}
