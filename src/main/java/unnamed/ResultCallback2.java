/*
 * Callback that receives an integer result and saves state into a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback2 {
    void onResult(int result);

    void onSaveState(Bundle outState);
}
