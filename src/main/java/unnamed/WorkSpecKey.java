/*
 * Immutable pair of a name and a work spec id; the constructor rejects a null for either with an
 * exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSpecKey {
    public final String name;
    public final String workSpecId;

    public WorkSpecKey(String name, String workSpecId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.name = name;
        this.workSpecId = workSpecId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getWorkSpecId() {
        return this.workSpecId;
    }
}
