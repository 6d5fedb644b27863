package unnamed;

import android.content.Context;

/**
 * A start-up task: ModuleRegistry runs each registered one once, as the application starts.
 */
public interface Module {
    void onStart(Context context);
}
