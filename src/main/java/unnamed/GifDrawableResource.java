/*
 * Glide resource holding a GifDrawable; it reports the drawable's size and class, and stops and
 * releases it on recycle.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A resource class wrapping an {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
  public GifDrawableResource(GifDrawable drawable) {
    super(drawable);
  }

  @Override
  public void initialize() {
    // Prepare the first frame for drawing
    drawable.getFirstFrame().prepareToDraw();
  }

  @Override
  public int getSize() {
    // The size comes from the drawable itself.
    return drawable.getSize();
  }

  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public void recycle() {
    // The animation is stopped before the drawable's resources are released.
    drawable.stop();
    drawable.recycle();
  }
}
