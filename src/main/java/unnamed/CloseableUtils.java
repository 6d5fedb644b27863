/*
 * Closes a resource while an earlier failure may be pending: with no cause a close error
 * propagates, otherwise it is attached to the cause as suppressed; a null resource is ignored.
 */
package unnamed;

import kotlin.ExceptionsKt;

public final class CloseableUtils {

    public static final void closeAndAddSuppressed(AutoCloseable closeable, Throwable cause) throws Exception {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }
}
