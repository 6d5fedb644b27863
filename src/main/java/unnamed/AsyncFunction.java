/*
 * Functional interface turning one input into a ListenableFuture, allowed to throw.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O>
{
    ListenableFuture<O> apply(final I input) throws Exception;
}
