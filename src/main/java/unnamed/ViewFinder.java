package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view bindings' lookup of a child view by id (what androidx.viewbinding.ViewBindings does;
 * that library is not served here): the root itself is not matched.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
