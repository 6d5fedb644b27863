/*
 * Holds a root view and its progressView child. bind only wraps an existing view and runs no
 * check, so progressView is null if the root lacks that id.
 */
package unnamed;

import android.view.View;

import com.dalneno.android.R;

/**
 * Binding of a list screen's progress view (in layout/fragment_list.xml).
 */
public final class ProgressHeaderBinding {
    public final View root;
    public final View progressView;

    private ProgressHeaderBinding(View root) {
        this.root = root;
        this.progressView = root.findViewById(R.id.progressView);
    }

    public View getRoot() {
        return root;
    }

    public static ProgressHeaderBinding bind(View root) {
        return new ProgressHeaderBinding(root);
    }
}
