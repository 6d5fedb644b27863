/*
 * Holds an enabled flag and, optionally, a Configuration. The one-argument constructor leaves
 * configuration null, while the two-argument one requires a non-null newConfig.
 */
package unnamed;

import android.content.res.Configuration;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigChangeState {
    public final boolean enabled;
    /**
     * Stays null unless set by the two-argument constructor or by a direct write, since it is not
     * final.
     */
    public Configuration configuration;

    public ConfigChangeState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public ConfigChangeState(boolean enabled, Configuration newConfig) {
        this(enabled);
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        this.configuration = newConfig;
    }
}
