/*
 * Reads the fix_stop_bundling_bug flag in the measurement package's flag namespace, which defaults
 * to true.
 */
package unnamed;

public final class MeasurementFlags implements FixStopBundlingFlags {
    public static final FlagBase fixStopBundlingFlag = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).withDefaults().build().createFlag("measurement.service.fix_stop_bundling_bug", true);

    @Override
    public final boolean fixStopBundlingBug() {
        // getValue returns an Object. The Boolean cast and unboxing throw if it holds another type
        // or null.
        return (Boolean) fixStopBundlingFlag.getValue();
    }

}
