package unnamed;

/**
 * The app's result callback of a request runner, called on the main thread.
 * remote is true for a server result, false for local data.
 */
public interface ResultCallback3<T> {
    void onSuccess(T result, boolean remote);

    void onError(Throwable error, boolean remote);
}
