package unnamed;

public class ErrorReportingCallback extends CoroutineState<Unit> {
    public ErrorReportingCallback(final CoroutineContext context, boolean z) {
        super(context, true, z);
    }

    @Override
    public boolean processError(Throwable throwable) {
        ErrorReporter.handleException(getContext(), throwable);
        return true;
    }
}
