/*
 * Holds two map-field schemas. The lite one is always created, while the full one is loaded by
 * reflection unless BuildFlags.liteRuntime is set.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.a0;
import androidx.datastore.preferences.protobuf.z;

public final class MapFieldSchemas
{
    public static final z FULL_SCHEMA = createFullSchema();
    public static final z LITE_SCHEMA;
    
    static {
        LITE_SCHEMA = new a0();
    }
    
    public static z getFullSchema() {
        return MapFieldSchemas.FULL_SCHEMA;
    }
    
    public static z getLiteSchema() {
        return MapFieldSchemas.LITE_SCHEMA;
    }
    
    public static z createFullSchema() {
        // In lite runtime mode, no full schema is attempted, and getFullSchema returns null.
        if (BuildFlags.liteRuntime) {
            return null;
        }
        try {
            // Loading by class name means that a missing class or a failing constructor yields
            // null rather than an error, so callers must handle null.
            return (z)Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor((Class[])new Class[0]).newInstance((Object[])new Object[0]);
        }
        catch (final Exception ex) {
            return null;
        }
    }
}
