/*
 * Creates a Glide transition for a result, given its data source and a validity flag.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;

public interface ResultFactory<R    > {
    Transition<R> createResult(DataSource source, boolean isValid);
}
