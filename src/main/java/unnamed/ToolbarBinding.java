package unnamed;

import android.view.View;

import com.dalneno.android.R;

/**
 * Binding of a layout that includes layout/toolbar.xml under the id toolbar_layout: toolbar is the
 * binding of that included app bar.
 */
public final class ToolbarBinding {
    public final View root;
    public final ContentBinding toolbar;

    private ToolbarBinding(View root, ContentBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View root) {
        View appBar = root.findViewById(R.id.toolbar_layout);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_layout");
        }
        return new ToolbarBinding(root, ContentBinding.bind(appBar));
    }
}
