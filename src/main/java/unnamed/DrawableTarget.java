package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows the loaded drawable directly in the wrapped image view.
 */
public class DrawableTarget extends ImageTarget<Drawable> {
    public DrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public void applyResource(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }
}
