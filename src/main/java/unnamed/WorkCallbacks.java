/*
 * Callbacks reported for a StartStopToken: start, stop, progress and failure codes, and a result
 * that carries runtime extras.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;

public interface WorkCallbacks {
    void onProgress(StartStopToken work, final int code);

    void onStart(StartStopToken work);

    void onStop(StartStopToken work);

    void onFailure(StartStopToken work, final int code);

    void onResult(StartStopToken work, WorkerParameters.RuntimeExtras extras);
}
