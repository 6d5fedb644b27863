/*
 * A use-case group whose isEnabled always reports true. It passes its use cases, an optional scope
 * config and its effects to the base group.
 */
package unnamed;

import java.util.List;

public final class EffectfulUseCaseGroup extends BaseUseCaseGroup {
    public final boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Bit 2 of mask replaces scopeConfig with null, and bit 4 replaces list2 with an empty list.
     * For example, mask 6 yields (list, null, empty list). The first list always passes through.
     */
    public EffectfulUseCaseGroup(List list, ScopeConfig scopeConfig, List list2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, (mask & 2) != 0 ? null : scopeConfig, (mask & 4) != 0 ? ListFactory.emptyList() : list2);
    }

    public EffectfulUseCaseGroup(List<? extends UseCase> useCases, ScopeConfig scopeConfig, List<? extends UseCaseEffect> effects) {
        // Mask 56 leaves the last three arguments at their defaults.
        super(useCases, scopeConfig, effects, null, null, null, 56, null);
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        Intrinsics.checkNotNullParameter(effects, "effects");
    }
}
