/*
 * Generic helper that builds a Kotlin Pair from two values.
 */
package unnamed;

import kotlin.Pair;

public final class PairFactory {
    public static final <T1, T2> Pair<T1, T2> of(T1 obj, T2 obj2) {
        return new Pair<>(obj, obj2);
    }
}
