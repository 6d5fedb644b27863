/*
 * Static map from keys to RegistryValue, read while holding a shared lock. A key that is absent,
 * or that maps to null, yields RegistryValue.DEFAULT.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ValueRegistry {

    public static final Object LOCK = new Object();
    public static final Map<Object, RegistryValue> registry = new HashMap<>();

    public static RegistryValue lookup(Object key) {
        synchronized (LOCK) {
            RegistryValue value = registry.get(key);
            // HashMap.get returns null both for a missing key and for a key stored with null, so
            // both cases fall back to DEFAULT.
            if (value == null) {
                value = RegistryValue.DEFAULT;
            }

            return value;
        }
    }
}
