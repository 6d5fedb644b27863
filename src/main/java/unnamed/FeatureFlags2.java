/*
 * Exposes one shared Flags value: the constructor wraps a DefaultFlags supplier with
 * SupplierUtils.memoize, and isEnabled reads through it.
 */
package unnamed;

public final class FeatureFlags2 implements ValueSupplier {
	public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
	public final ValueSupplier supplier;

	public static boolean isEnabled() {
		return INSTANCE.get().isEnabled();
	}

	@Override
	public final Flags get() {
		return (Flags)this.supplier.get();
	}

	public FeatureFlags2() {
		this.supplier = SupplierUtils.memoize(new DefaultFlags());
	}
}
