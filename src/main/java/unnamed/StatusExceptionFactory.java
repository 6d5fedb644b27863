package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Converts {@link Status} objects into {@link Exception} objects.
 */
public interface StatusExceptionFactory {
    /**
     * Converts the given status into an exception.
     */
    Exception toException(Status status);
}
