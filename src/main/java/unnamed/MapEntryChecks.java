package unnamed;

/**
 * Static utilities for checking entries in maps. All checks include the offending key and value in
 * NullPointerException messages.
 */
public final class MapEntryChecks {
    /**
     * Checks if a non-null key and value can be added as a map entry.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
