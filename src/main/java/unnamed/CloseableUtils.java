package unnamed;

public final class CloseableUtils {

    /**
     * A null closeable does nothing. Without a cause, close errors propagate. With a cause, they
     * are attached to it as suppressed, so the original stays primary.
     */
    public static final void closeAndAddSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable != null) {
            if (cause == null) {
                CloseHelper.close(closeable);
                return;
            }
            try {
                CloseHelper.close(closeable);
            } catch (Throwable closeError) {
                ExceptionHelper.addSuppressed(cause, closeError);
            }
        }
    }
}
