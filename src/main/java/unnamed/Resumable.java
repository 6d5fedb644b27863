/*
 * Generic callback that exposes a coroutine context and accepts a result object to resume with.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Resumable<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
