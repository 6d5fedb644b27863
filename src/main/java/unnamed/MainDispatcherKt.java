/*
 * Picks, once at class load, the Delay used for main-thread timing. It uses the main dispatcher
 * only when the kotlinx.coroutines.main.delay property is set and the dispatcher is present and
 * supports delays; otherwise it uses DefaultExecutor.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherKt {
    /**
     * This must stay above mainDispatcher, since static initializers run in order. It is false
     * when the property is absent.
     */
    public static final boolean isMainDelayEnabled = SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false);
    public static final Delay mainDispatcher = createMainDispatcher();

    public static final Delay getMainDispatcher() {
        return mainDispatcher;
    }

    // Uses the main dispatcher only when enabled, present and able to delay.
    public static final Delay createMainDispatcher() {
        if (!isMainDelayEnabled) {
            return DefaultExecutor.INSTANCE;
        }
        MainCoroutineDispatcher main = Dispatchers.getMain();
        // isMissing rejects a placeholder main dispatcher, and the instanceof check rejects one
        // that cannot delay.
        if (!MainDispatchersKt.isMissing(main) && main instanceof Delay) {
            return (Delay) main;
        }
        return DefaultExecutor.INSTANCE;
    }
}
