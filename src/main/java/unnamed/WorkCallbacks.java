package unnamed;

import androidx.work.WorkerParameters;

/**
 * Lifecycle callbacks for one unit of work, identified by its WorkToken.
 */
public interface WorkCallbacks {
    void onProgress(WorkToken work, final int code);

    void onStart(WorkToken work);

    void onStop(WorkToken work);

    void onFailure(WorkToken work, final int code);

    void onResult(WorkToken work, WorkerParameters.a extras);
}
