/*
 * Adapts a wrapped barcode result object to BarcodeSource. Format, value format, raw value and the
 * corner-point array pass straight through, and an axis-aligned bounding rectangle is derived from
 * those same corner points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_barcode.zzu;

public final class BarcodeAdapter implements BarcodeSource {
    public final zzu barcode;

    public BarcodeAdapter(zzu barcode) {
        this.barcode = barcode;
    }

    @Override
    public final Rect getBoundingBox() {
        zzu barcode = this.barcode;
        // Without a corner-point array there is no box, so null is returned. Otherwise the loop
        // widens min/max sentinels over every point; for corners (10,20), (30,5) and (25,40) it
        // yields Rect(left 10, top 5, right 30, bottom 40).
        if (barcode.q != null) {
            int top = Integer.MAX_VALUE;
            int left = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            int index = 0;
            while (true) {
                Point[] corners = this.barcode.q;
                if (index >= corners.length) {
                    return new Rect(left, top, right, bottom);
                }
                Point point = corners[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
                index++;
            }
        } else {
            return null;
        }
    }

    @Override
    public final int getFormat() {
        return this.barcode.m;
    }

    @Override
    public final int getValueFormat() {
        return this.barcode.p;
    }

    @Override
    public final String getRawValue() {
        return this.barcode.o;
    }

    /**
     * Returns the same array object the bounding box is computed from, not a copy.
     */
    @Override
    public final Point[] getCornerPoints() {
        return this.barcode.q;
    }
}
