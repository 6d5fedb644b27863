/*
 * Inflates the QR dialog layout and keeps its image, retry button and progress bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalneno.android.R;

/**
 * Binding of the dialog that shows the user's challenge QR code (layout/qr_dialog.xml).
 */
public final class QrDialogBinding {
    public final View root;
    public final ImageView qrCodeImageView;
    public final ImageButton retryImageButton;
    public final ProgressBar progressBarView;

    private QrDialogBinding(View root) {
        this.root = root;
        // These lookups are unchecked, so an id missing from the layout leaves its field null.
        this.qrCodeImageView = root.findViewById(R.id.qrCodeImageView);
        this.retryImageButton = root.findViewById(R.id.retryImageButton);
        this.progressBarView = root.findViewById(R.id.progressBarView);
    }

    public View getRoot() {
        return root;
    }

    public static QrDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_ attributes have no parent to turn them
        // into LayoutParams.
        return new QrDialogBinding(inflater.inflate(R.layout.qr_dialog, null, false));
    }
}
