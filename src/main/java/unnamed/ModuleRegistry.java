package unnamed;

import android.app.Application;

import java.util.List;

/**
 * Runs the application's start-up tasks once each, in the order given.
 */
public final class ModuleRegistry {
    private ModuleRegistry() {
    }

    public static void register(Application application, List<? extends Module> tasks) {
        for (Module module : tasks) {
            module.onStart(application);
        }
    }
}
