/*
 * Inflates the image-type dialog layout and holds its camera and gallery buttons for the caller to
 * wire up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dalneno.android.R;

/** View binding of layout/dialog_image_type: the camera and gallery choices for a new image. */
public final class DialogImageTypeBinding {
    public final View root;
    public final Button cameraButton;
    public final Button galleryButton;

    private DialogImageTypeBinding(View root, Button cameraButton, Button galleryButton) {
        this.root = root;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    public View getRoot() {
        return this.root;
    }

    public static DialogImageTypeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not applied, so the dialog that
        // holds the view sizes it.
        View root = inflater.inflate(R.layout.dialog_image_type, null, false);
        return new DialogImageTypeBinding(root, root.findViewById(R.id.cameraButton), root.findViewById(R.id.galleryButton));
    }
}
