/*
 * Wraps the progressBar view found under a given root. bind throws a NullPointerException naming
 * the id when the root has no such view, so bind never returns a binding with a null bar.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.dalneno.android.R;

/**
 * The progress bar of a screen's layout, bound from the screen's root view.
 */
public final class ProgressBarBinding {
    public final ProgressBar progressBar;

    public ProgressBarBinding(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public static ProgressBarBinding bind(View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        return new ProgressBarBinding(progressBar);
    }
}
