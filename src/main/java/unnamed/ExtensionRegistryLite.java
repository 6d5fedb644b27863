/*
 * Maps keys built from a containing message and a field number to extension info. getInstance
 * creates one shared registry lazily through the loader, using a volatile field and double-checked
 * locking on the class. EMPTY uses an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite(true);
    public static volatile ExtensionRegistryLite instance;
    public final Map map;

    public ExtensionRegistryLite() {
        this.map = new HashMap();
    }

    public static ExtensionRegistryLite getInstance() {
        // The first read of the volatile field skips the lock once the registry exists; the second
        // read inside the lock stops two threads from both loading it.
        ExtensionRegistryLite result = instance;
        if (result != null) {
            return result;
        }
        Class<ExtensionRegistryLite> clazz = ExtensionRegistryLite.class;
        synchronized (clazz) {
            ExtensionRegistryLite result2 = instance;
            if (result2 == null) {
                SchemaHolder schemas = SchemaHolder.INSTANCE;
                instance = ExtensionRegistryLoader.load(clazz);
                result2 = instance;
            }
            return result2;
        }
    }

    /**
     * A plain map lookup, so a message and number pair with no registered entry returns null.
     */
    public final ExtensionInfo find(ProtoMessage containingType, int number) {
        ExtensionKey key = new ExtensionKey(containingType, number);
        return (ExtensionInfo) this.map.get(key);
    }

    public ExtensionRegistryLite(boolean empty) {
        this.map = Collections.EMPTY_MAP;
    }
}
