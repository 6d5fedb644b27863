/*
 * Stops the work identified by a StartStopToken through a Processor, then logs whether the stop
 * call reported success.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import kotlin.jvm.internal.Intrinsics;

public final class StopWorkRunnable implements Runnable {
    public final Processor processor;
    public final StartStopToken token;
    public final boolean isForeground;
    public final int stopReason;

    public StopWorkRunnable(Processor processor, StartStopToken token, boolean isForeground, int i) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(token, "token");
        this.processor = processor;
        this.token = token;
        this.isForeground = isForeground;
        this.stopReason = i;
    }

    @Override
    public void run() {
        // The foreground flag chooses between stopForegroundWork and stopWork, and both receive
        // the same stop reason. The boolean they return is only logged, together with the work
        // spec id.
        boolean z = isForeground ? processor.stopForegroundWork(token, stopReason) : processor.stopWork(token, stopReason);
        Logger.get().debug(Logger.tagWithPrefix("StopWorkRunnable"), "StopWorkRunnable for " + token.getId().getWorkSpecId() + "; Processor.stopWork = " + z);
    }
}
