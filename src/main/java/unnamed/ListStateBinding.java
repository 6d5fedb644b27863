/*
 * Looks up, once, a list screen's error, empty and no-connection views and its retry and reload
 * buttons under a root that is already inflated. bind inflates nothing.
 */
package unnamed;

import android.view.View;

import com.dalneno.android.R;

/**
 * Binding of a list screen's error, empty and no-connection views (in layout/fragment_list.xml).
 */
public final class ListStateBinding {
    public final View root;
    public final View errorView;
    public final View emptyView;
    public final View noConnectionView;
    public final View retryButton;
    public final View reloadButton;

    /**
     * Any id missing under root leaves that field null rather than failing here.
     */
    private ListStateBinding(View root) {
        this.root = root;
        this.errorView = root.findViewById(R.id.errorView);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.noConnectionView = root.findViewById(R.id.noConnectionView);
        this.retryButton = root.findViewById(R.id.retryButton);
        this.reloadButton = root.findViewById(R.id.reloadButton);
    }

    public View getRoot() {
        return root;
    }

    public static ListStateBinding bind(View root) {
        return new ListStateBinding(root);
    }
}
