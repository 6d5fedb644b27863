package unnamed;

import java.util.List;

public final class DefaultValueProvider2 implements ValueSupplier {
    public static final DefaultValueProvider2 INSTANCE = new DefaultValueProvider2();

    @Override
    public final Object get() {
        // reading the field makes sure Constants is initialized first
        List list;
        list = Constants.VALUES;
        return CollectionUtils.createList();
    }
}
