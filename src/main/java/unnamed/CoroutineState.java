package unnamed;

/**
 * Base for coroutines that are their own Job. The final completion state is routed to onFailure or
 * onSuccessValue.
 */
public abstract class CoroutineState<T> extends JobSupport implements Job, Continuation<T>, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineState(CoroutineContext coroutineContext, boolean initParent, boolean active) {
        super(active);
        // The Job found in the given context becomes the parent only when initParent is true.
        if (initParent) {
            initParentJob(coroutineContext.get(Job.Key));
        }
        // The given context plus this job, which replaces any Job element in it. Coroutines
        // started in this scope become children of this one.
        this.context = coroutineContext.plus(this);
    }

    @Override
    public String cancellationMessage() {
        return DebugStrings.getClassSimpleName(this) + " was cancelled";
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void handleOnCompletionException(Throwable cause) {
        CoroutineExceptionHandlers.handleCoroutineException(this.context, cause);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public String nameString() {
        String coroutineName = CoroutineContexts.getCoroutineName(this.context);
        if (coroutineName == null) {
            return super.nameString();
        }
        // Example: the coroutine name "loader" gives "\"loader\":" followed by the default name
        // string.
        return "\"" + coroutineName + "\":" + super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        // Exceptional completion goes to onFailure with its handled flag. Any other state is cast
        // to T as the result.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) state;
            onFailure(completedExceptionally.cause, completedExceptionally.isHandled());
        } else {
            onSuccessValue((T) state);
        }
    }

    public void resumeWithValue(Object state) {
        afterResume(state);
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = makeCompletingOnce(CompletionStates.toState(result));
        // If the job must still wait for its children, nothing is resumed here.
        if (state == JobStates.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        resumeWithValue(state);
    }

    public void onFailure(Throwable cause, boolean handled) {
    }

    public void onSuccessValue(T value) {
    }

    public final <R> void runBlock(CoroutineStart start, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        start.invoke(block, receiver, this);
    }
}
