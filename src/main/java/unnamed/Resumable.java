package unnamed;

/**
 * Receives a result through resumeWith and exposes the context it runs in.
 */
public interface Resumable<T> {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
