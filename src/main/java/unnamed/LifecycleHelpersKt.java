/*
 * Static no-op versions of the create, start, resume, pause and stop lifecycle callbacks, taking
 * the observer as their first argument. Each only rejects a null owner through the Kotlin
 * intrinsic check and otherwise does nothing.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

// Default implementations do nothing.
public final class LifecycleHelpersKt {
    public static final void onCreate(final DefaultLifecycleObserver $this$onCreate, LifecycleOwner owner) {
        // Only the owner is checked; the observer argument is never read, so a null observer
        // passes without error.
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onStart(final DefaultLifecycleObserver $this$onStart, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onResume(final DefaultLifecycleObserver $this$onResume, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onPause(final DefaultLifecycleObserver $this$onPause, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onStop(final DefaultLifecycleObserver $this$onStop, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
