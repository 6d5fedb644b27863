package unnamed;

/**
 * A progress listener that can be cancelled.
 */
public interface CancellableProgressListener {

    /**
     * Notify the listener about progress.
     */
    void onProgress(long progress);

    /**
     * Cancels the operation.
     */
    void cancel();
}
