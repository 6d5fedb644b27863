/*
 * Callbacks for a view being attached, recycled or detached, each receiving that view.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleCallback {
    void onViewAttached(View view);
    void onViewRecycled(View view);
    void onViewDetached(View view);
}
