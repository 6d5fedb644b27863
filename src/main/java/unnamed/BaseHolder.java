/*
 * Abstract base with no state; the marker constructor simply delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseHolder {
    public BaseHolder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public BaseHolder() {
    }
}
