package unnamed;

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
    data.getFirstFrame().prepareToDraw();
  }

  @Override
  public int getFrameCount() {
    return data.getFrameCount();
  }

  @Override
  public Class<GifDrawable> getResourceClass() {
    return GifDrawable.class;
  }

  @Override
  public void recycle() {
    // Stops the animation before releasing its frames.
    data.stop();
    data.recycle();
  }
}
