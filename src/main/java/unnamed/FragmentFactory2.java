/*
 * Abstract base for looking up views by id and reporting attachment, with a helper that creates a
 * fragment from its class name and arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactory2 {
    public abstract View findViewById(int id);

    public abstract boolean isAttached();

    @Deprecated
    public Fragment createFragment(Context context, String className, Bundle arguments) {
        // Delegates to Fragment.instantiate, which needs a public no-argument constructor on the
        // named class.
        return Fragment.instantiate(context, className, arguments);
    }
}
