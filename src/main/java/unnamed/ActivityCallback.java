/*
 * Single-method callback that receives an Activity instance.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityAvailable(Activity activity);
}
