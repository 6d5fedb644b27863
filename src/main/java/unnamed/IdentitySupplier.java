package unnamed;

import java.util.List;

/**
 * Supplies the result of CollectionUtils.getFlag() as its value, through a shared INSTANCE.
 */
public final class IdentitySupplier implements ValueSupplier {
    public static final IdentitySupplier INSTANCE = new IdentitySupplier();

    @Override
    public final Object zza() {
        List flags = FlagHolder.VALUES;
        return CollectionUtils.getFlag();
    }
}
