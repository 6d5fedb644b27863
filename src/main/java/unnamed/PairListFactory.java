package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Creates lists holding two objects.
 */
public final class PairListFactory {
    /**
     * Creates a list of the given key and value.
     * @param key the first element
     * @param value the second element
     * @return a list holding both elements
     */
    public static List listOf(final Object key, final Object value) {
        return ArraysKt.asList(new Object[]{key, value});
    }
}
