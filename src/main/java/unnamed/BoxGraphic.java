/*
 * Lets the base class draw the frame, then draws a rounded rectangle around it on every draw. The
 * ripple's opacity, stroke width and distance from the frame are scaled by the animator's current
 * alpha, width and scale.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalneno.android.R;
import com.dalneno.android.base.view.camera.GraphicOverlay;
import com.dalneno.android.base.view.camera.ScanFrameOverlay;

/**
 * The scan frame with a ripple around it that the animator drives: the ripple fades in, grows
 * away from the frame and thins out, then fades.
 */
public final class BoxGraphic extends ScanFrameOverlay {
    private final OverlayAnimator animator;
    private final Paint ripplePaint;
    private final int rippleAlpha;
    private final float rippleSizeOffset;
    private final float rippleStrokeWidth;

    public BoxGraphic(GraphicOverlay overlay, OverlayAnimator animator) {
        super(overlay);
        this.animator = animator;
        // The copy gives the ripple the border's colour and style. Its starting alpha and stroke
        // width are kept as the full values that the animator's factors multiply.
        this.ripplePaint = new Paint(this.borderPaint);
        this.rippleAlpha = this.ripplePaint.getAlpha();
        this.rippleStrokeWidth = this.borderPaint.getStrokeWidth();
        this.rippleSizeOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.scanRippleSizeOffset);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        this.ripplePaint.setAlpha((int) (this.rippleAlpha * this.animator.getAlpha()));
        this.ripplePaint.setStrokeWidth(this.rippleStrokeWidth * this.animator.getWidth());
        float offset = this.rippleSizeOffset * this.animator.getScale();
        RectF frame = getFrameRect();
        // With an offset of 20 px and a frame from 100 to 300 across, the ripple spans 80 to 320.
        // A scale of 0 lays it on the frame.
        RectF ripple = new RectF(frame.left - offset, frame.top - offset, frame.right + offset, frame.bottom + offset);
        canvas.drawRoundRect(ripple, getCornerRadius(), getCornerRadius(), this.ripplePaint);
    }
}
