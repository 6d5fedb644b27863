/*
 * Builds an unmodifiable set from an array and rejects null and duplicate elements.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class UniqueSets {
    public static Set of(Object[] elements) {
        Set set = new HashSet<>(elements.length);
        for (final Object e : elements) {
            // A null element throws NullPointerException. An element equal to an earlier one
            // throws IllegalArgumentException naming that element.
            if (!set.add(Objects.requireNonNull(e))) {
                throw new IllegalArgumentException("duplicate element: " + e);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
