/*
 * Base graphic that dims the whole overlay and leaves a clear rounded window with a border to aim
 * the barcode at. The paints, corner radius and window rectangle are set up once in the
 * constructor from color and dimension resources and the overlay's size at that moment. draw
 * reuses them on every frame.
 */
package com.dalneno.android.base.view.camera;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.dalneno.android.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScanFrameOverlay extends GraphicOverlay.Graphic {
    public final Paint borderPaint;
    public final Paint maskPaint;
    public final Paint clearPaint;
    public final float cornerRadius;
    public final RectF frameRect;

    /** Centered frame covering 80% of the overlay's width and 35% of its height. */
    public final RectF computeFrameRect(GraphicOverlay overlay) {
        float width = overlay.getWidth();
        float height = overlay.getHeight();
        float percent = 100;
        float half = 2;
        float centerX = width / half;
        float centerY = height / half;
        // For a 1000 by 2000 px overlay: center (500, 1000), half sizes 400 and 350, giving the
        // rectangle 100, 650, 900, 1350.
        float halfFrameWidth = 80 * width / percent / half;
        float halfFrameHeight = 35 * height / percent / half;
        return new RectF(centerX - halfFrameWidth, centerY - halfFrameHeight, centerX + halfFrameWidth, centerY + halfFrameHeight);
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final RectF getFrameRect() {
        return this.frameRect;
    }

    public ScanFrameOverlay(final GraphicOverlay overlay) {
        super(overlay);

        Intrinsics.checkNotNullParameter(overlay, "overlay");
        this.borderPaint = new Paint();
        this.borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBorderScanFrame));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.borderScanFrameWidth));
        this.maskPaint = new Paint();
        this.maskPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorScanFrameBackground));
        this.clearPaint = new Paint();
        this.clearPaint.setStrokeWidth(this.borderPaint.getStrokeWidth());
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.cornerRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.cornerScanFrameRadius);
        // Computed once, so a later size change of the overlay does not move the window, and an
        // overlay that is not yet laid out gives an empty rectangle.
        this.frameRect = computeFrameRect(overlay);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), this.maskPaint);
        this.clearPaint.setStyle(Paint.Style.FILL);
        // The CLEAR paint punches the window out of the mask just drawn.
        canvas.drawRoundRect(this.frameRect, this.cornerRadius, this.cornerRadius, this.clearPaint);
        this.clearPaint.setStyle(Paint.Style.STROKE);
        // Clearing the outline as well, with the border's stroke width, removes the mask under the
        // half of the border that lies outside the rectangle, so the border drawn next sits on a
        // cleared band.
        canvas.drawRoundRect(this.frameRect, this.cornerRadius, this.cornerRadius, this.clearPaint);
        canvas.drawRoundRect(this.frameRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
    }
}
