package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.dalneno.android.R;

/** View binding of the progress bar that an item layout includes over its content. */
public final class ProgressOverlayBinding {
    public final ProgressBar progressBar;

    private ProgressOverlayBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public static ProgressOverlayBinding bind(View root) {
        return new ProgressOverlayBinding(root.findViewById(R.id.progressBar));
    }
}
