package unnamed;

/**
 * Receives one load of a {@link DataLoader}, tagged with the runner's request id.
 */
public interface OnLoadListener<T> {
    void onResult(long requestId, T result);

    void onFailure(long requestId, Throwable error);
}
