package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements Target2<T> {
    public final int width;
    public final int height;
    public eu3 request;

    /**
     * Both sides default to Integer.MIN_VALUE, which the constructor check must accept.
     */
    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Both sizes must pass fb5.u; otherwise the exception reports both values.
     */
    public SizedTarget(int width, int height) {
        if (!fb5.u(width, height)) {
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
    public final void a(lg4 sizeReadyCallback) {
        // The fixed size is reported at once. No callback is kept, so f has nothing to remove.
        sizeReadyCallback.f(this.width, this.height);
    }

    @Override
    public final void c(eu3 request) {
        // Stored only so m() can hand it back.
        this.request = request;
    }

    @Override
    public final void f(lg4 sizeReadyCallback) {
    }

    @Override
    public void g(Drawable drawable) {
    }

    @Override
    public void h() {
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    @Override
    public void l(Drawable drawable) {
    }

    @Override
    public final eu3 m() {
        return this.request;
    }
}
