/*
 * Kotlin-compatible function taking three arguments and returning one result.
 */
package unnamed;

import kotlin.Function;

public interface TriFunction<P1, P2, P3, R> extends Function<R> {
  R apply(P1 p1, P2 p2, P3 p3);
}
