/*
 * Static bridge to WorkManager's StartStopTokens that creates token stores through its companion
 * and looks up tokens for work specs.
 */
package unnamed;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.StartStopTokens;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClientFactory {
    static {
        // Touching the companion initialises it together with this class
        StartStopTokens.Companion companion = StartStopTokens.Companion;
    }

    /**
     * The spec is first turned into its generational id, so the token lookup goes by both the work
     * id and its generation.
     */
    public static StartStopToken tokenFor(StartStopTokens store, WorkSpec spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        return store.tokenFor(WorkSpecKt.generationalId(spec));
    }

    public static StartStopTokens create() {
        return StartStopTokens.Companion.create();
    }

    public static StartStopTokens create(boolean flag) {
        return StartStopTokens.Companion.create(flag);
    }
}
