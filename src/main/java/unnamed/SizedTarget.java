package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements Target<T> {
    public final int width;
    public final int height;
    public Request request;

    /**
     * Both sides default to Integer.MIN_VALUE, which the constructor check must accept.
     */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Both sizes must pass Util.isValidDimensions; otherwise the exception reports both values.
     */
    public SizedTarget(int width, int height) {
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: "
                    + width
                    + " and height: "
                    + height);
        } else {
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        // The fixed size is reported at once. No callback is kept, so removeCallback has nothing to remove.
        sizeReadyCallback.onSizeReady(this.width, this.height);
    }

    @Override
    public final void setRequest(Request request) {
        // Stored only so getRequest() can hand it back.
        this.request = request;
    }

    @Override
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }
}
