/*
 * Coroutine state with a Unit result that passes an uncaught job exception to the coroutine
 * exception handling of its context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ErrorReportingCallback extends CoroutineState<Unit> {
    public ErrorReportingCallback(final CoroutineContext context, boolean z) {
        super(context, true, z);
    }

    @Override
    public boolean handleJobException(Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
        // Always returns true after the exception has been passed on.
        return true;
    }
}
