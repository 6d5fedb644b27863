/*
 * Returns the coroutine scope owned by the given owner and rejects a null owner.
 */
package unnamed;

public final class ScopesKt {
    public static final OwnedScope asCoroutineScope(ScopeOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return owner.getOwnedScope();
    }
}
