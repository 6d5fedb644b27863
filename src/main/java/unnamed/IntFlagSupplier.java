package unnamed;

import java.util.List;

/**
 * Supplies the long flag narrowed to int, which keeps only the low 32 bits, boxed as Integer.
 */
public final class IntFlagSupplier implements ValueSupplier {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object zza() {
        List flags = FlagHolder.VALUES;
        return (int) CollectionUtils.getLongFlag();
    }
}
