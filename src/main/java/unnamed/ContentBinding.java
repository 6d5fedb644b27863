/*
 * Finds the toolbar inside a screen's root view and keeps both, failing at once when the layout
 * has no toolbar.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dalneno.android.R;

/**
 * Binding of the toolbar that a screen's layout holds (layout/toolbar.xml, included there).
 */
public final class ContentBinding {
    public final View root;
    public final Toolbar toolbar;

    private ContentBinding(View root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }

    public static ContentBinding bind(View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // A layout without R.id.toolbar throws here, at bind time, rather than later when the
        // toolbar is used.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        return new ContentBinding(root, toolbar);
    }
}
