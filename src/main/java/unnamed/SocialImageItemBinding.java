/*
 * Binding for one grid cell: its square root layout, also exposed as socialImageLayout, plus the
 * image and delivery-status views found by id during inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dalneno.android.R;
import com.dalneno.android.base.view.SquareRelativeLayout;

/** View binding of layout/social_image_item: one square cell of the social image grid. */
public final class SocialImageItemBinding {
    public final SquareRelativeLayout root;
    public final SquareRelativeLayout socialImageLayout;
    public final ImageView socialImageView;
    public final ImageView deliveryStatusImageView;

    private SocialImageItemBinding(SquareRelativeLayout root, ImageView socialImageView, ImageView deliveryStatusImageView) {
        this.root = root;
        // The root is itself the named layout, so both fields refer to one view.
        this.socialImageLayout = root;
        this.socialImageView = socialImageView;
        this.deliveryStatusImageView = deliveryStatusImageView;
    }

    public SquareRelativeLayout getRoot() {
        return this.root;
    }

    public static SocialImageItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the grid attaches it. The cast requires the layout's root to
        // be a SquareRelativeLayout.
        SquareRelativeLayout root = (SquareRelativeLayout) inflater.inflate(R.layout.social_image_item, null, false);
        // The child views are looked up before construction so that the constructor only assigns
        // fields. An id missing from the layout yields a null field.
        return new SocialImageItemBinding(root, root.findViewById(R.id.socialImageView), root.findViewById(R.id.deliveryStatusImageView));
    }
}
