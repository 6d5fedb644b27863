package unnamed;

// Default implementations do nothing.
public final class LifecycleHelpersKt {
    /**
     * Each hook only rejects a null owner. The receiver is never read and is not checked.
     */
    public static final void onCreate(final ObserverRegistry $this$onCreate, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onStart(final ObserverRegistry $this$onStart, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onResume(final ObserverRegistry $this$onResume, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onPause(final ObserverRegistry $this$onPause, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static final void onStop(final ObserverRegistry $this$onStop, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
