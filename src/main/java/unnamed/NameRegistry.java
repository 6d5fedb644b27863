/*
 * Shared, insertion-ordered set of names; the getter returns the live set itself, so callers
 * modify it directly.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class NameRegistry {

    public static final Set<String> registeredNames = new LinkedHashSet<>();

    public static final Set<String> getRegisteredNames() {
        return registeredNames;
    }
}
