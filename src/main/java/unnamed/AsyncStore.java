/*
 * Store contract whose methods each take a Kotlin Continuation and return Object, the shape Kotlin
 * gives suspend functions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AsyncStore<T> {
    Object contains(T value, Continuation<? super Boolean> continuation);

    Object clear(Continuation<? super Unit> continuation);

    Object insert(T value, Continuation<? super T> continuation);
}
