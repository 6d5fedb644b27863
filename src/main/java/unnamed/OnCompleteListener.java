/*
 * Callback that receives a finished Task, typed by its result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> cancelEvent);
}
