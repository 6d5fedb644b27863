package unnamed;

import android.view.View;

import com.dalneno.android.R;

/**
 * Binding of a screen's error panel: its container and the retry button.
 */
public final class ListErrorsBinding {
    public final View container;
    public final View retryButton;

    private ListErrorsBinding(View root) {
        this.container = root.findViewById(R.id.listErrorsContainer);
        this.retryButton = root.findViewById(R.id.retryButton);
    }

    public static ListErrorsBinding bind(View root) {
        return new ListErrorsBinding(root);
    }
}
