package unnamed;

/**
 * A loader or request: reads local data, fetches remote data and stores a remote result.
 * A runner (AsyncRequest, DualListenerRequest) calls these.
 */
public interface DataLoader<T> {
    void loadLocal(long requestId, OnLoadListener<? super T> listener);

    void loadRemote(long requestId, OnLoadListener<? super T> listener);

    void saveResult(long requestId, T result);
}
