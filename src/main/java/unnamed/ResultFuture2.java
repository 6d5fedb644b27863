package unnamed;

import java.util.concurrent.Future;

/**
 * A Future that is also a Target2 for the same result type.
 */
public interface ResultFuture2<R> extends Future<R>, Target2<R> {

}
