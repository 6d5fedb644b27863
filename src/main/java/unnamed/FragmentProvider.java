package unnamed;

import android.view.ViewGroup;

/**
 * Builds a fragment for the given parent view group.
 */
public interface FragmentProvider {
    androidx.fragment.app.Fragment createFragment(ViewGroup parent);
}
