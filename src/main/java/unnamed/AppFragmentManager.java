/*
 * FragmentManager subclass that adds no members and so behaves exactly like its parent.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {
}
