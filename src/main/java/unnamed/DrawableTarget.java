/*
 * Glide view target that puts each loaded Drawable straight into its ImageView with
 * setImageDrawable.
 */
package unnamed;

import com.bumptech.glide.request.target.ImageViewTarget;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableTarget extends ImageViewTarget<Drawable> {
    public DrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }
}
