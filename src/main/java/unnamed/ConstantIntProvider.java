package unnamed;

import java.util.List;

public final class ConstantIntProvider implements Supplier
{
    public static final ConstantIntProvider INSTANCE = new ConstantIntProvider();
    
    @Override
    public final Object getValue() {
        // touches the registry before the value is read
        final List entries = ConfigRegistry.entries;
        // The read value is cast to int before being returned boxed as an Object.
        return (int)ConfigValues.readNumber();
    }
}
