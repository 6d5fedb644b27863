package unnamed;

import android.view.ViewGroup;

/**
 * Builds a fragment for the given parent view group.
 */
public interface FragmentProvider {
    androidx.fragment.app.n createFragment(ViewGroup parent);
}
