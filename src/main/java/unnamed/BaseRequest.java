package unnamed;

/**
 * A request runner: runs a {@link DataLoader} and reports to a {@link ResultCallback3}.
 */
public abstract class BaseRequest<T> {
    public final DataLoader<T> method;
    public final ResultCallback3<? super T> listener;

    public BaseRequest(DataLoader<T> method, ResultCallback3<? super T> listener) {
        this.method = method;
        this.listener = listener;
    }

    public abstract void execute();
}
