/*
 * Base for a coroutine that is at once its own Job, its own completion Continuation and its
 * CoroutineScope. The constructor optionally attaches to the parent Job found in the given context
 * and stores a context extended with itself. resumeWith turns the body's result into a completion
 * state, and once the job completes, onCompletionInternal routes the final state to the onFailure
 * or onSuccessValue hooks that subclasses override. runBlock starts a block with this object as
 * the continuation that receives its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;

public abstract class CoroutineState<T> extends JobSupport implements Job, Continuation<T>, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineState(CoroutineContext coroutineContext, boolean initParent, boolean active) {
        super(active);
        if (initParent) {
            // This constructor links to the context's parent Job only when initParent is true.
            initParentJob(coroutineContext.get(Job.Key));
        }
        // Adding this object to the context makes it the Job seen by code running in this
        // coroutine and by its children.
        this.context = coroutineContext.plus(this);
    }

    @Override
    public String cancellationExceptionMessage() {
        return DebugStringsKt.getClassSimpleName(this) + " was cancelled";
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
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, cause);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public String nameString$kotlinx_coroutines_core() {
        String coroutineName = CoroutineContextKt.getCoroutineName(this.context);
        if (coroutineName == null) {
            return super.nameString$kotlinx_coroutines_core();
        }
        // A coroutine named "loader" is rendered as "loader": followed by the default name string.
        return "\"" + coroutineName + "\":" + super.nameString$kotlinx_coroutines_core();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        // Exceptional final states carry the cause and whether it was already handled; any other
        // state is treated as the successful value of type T.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) state;
            onFailure(completedExceptionally.cause, completedExceptionally.getHandled());
        } else {
            onSuccessValue((T) state);
        }
    }

    public void resumeWithValue(Object state) {
        afterCompletion(state);
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = makeCompletingOnce$kotlinx_coroutines_core(CompletionStateKt.toState(result, (Function1) null));
        // When children are still running, makeCompletingOnce returns this marker and nothing more
        // is done here.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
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
