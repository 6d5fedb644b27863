package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClientFactory {
    static {
        // Touching the companion initialises it together with this class
        TokenStore.Companion companion = TokenStore.Companion;
    }

    /**
     * Only spec is null-checked; a null store throws NullPointerException on the call.
     */
    public static WorkToken tokenFor(TokenStore store, WorkSpec spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        return store.tokenFor(WorkSpecIds.idOf(spec));
    }

    public static TokenStore create() {
        return TokenStore.Companion.create();
    }

    public static TokenStore create(boolean flag) {
        return TokenStore.Companion.create(flag);
    }
}
