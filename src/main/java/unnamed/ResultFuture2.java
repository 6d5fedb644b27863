package unnamed;

import com.bumptech.glide.request.target.Target;
import java.util.concurrent.Future;

/**
 * A Future that is also a Target for the same result type.
 */
public interface ResultFuture2<R> extends Future<R>, Target<R> {

}
