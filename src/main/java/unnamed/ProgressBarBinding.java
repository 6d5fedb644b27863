package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.dalneno.android.R;

/**
 * Binding of a screen's progress bar.
 */
public final class ProgressBarBinding {
    public final ProgressBar progressBar;

    private ProgressBarBinding(View root) {
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public static ProgressBarBinding bind(View root) {
        return new ProgressBarBinding(root);
    }
}
