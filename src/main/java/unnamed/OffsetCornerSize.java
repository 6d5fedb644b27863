/*
 * Adds a fixed offset to the size another scaler measures for a rectangle and never returns less
 * than zero. Nested offsets are collapsed when an instance is built, so wrappers with the same
 * total compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements RectScaler {
    public final RectScaler delegate;
    public final float offset;

    public OffsetCornerSize(float offset2, RectScaler other) {
        // Flattens chains of offsets: an offset of 2 wrapped around an offset of 3 around scaler S
        // becomes one instance with offset 5 and delegate S.
        while (other instanceof OffsetCornerSize) {
            offset2 += ((OffsetCornerSize) other).offset;
            other = ((OffsetCornerSize) other).delegate;
        }
        this.delegate = other;
        this.offset = offset2;
    }

    @Override
    public float measureRectScale(RectF rectF) {
        // The clamp is applied after the offset is added: a measured 4 with offset -6 yields 0,
        // not -2.
        return Math.max(0.0f, this.delegate.measureRectScale(rectF) + this.offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize that = (OffsetCornerSize) obj;
        // Equality uses the flattened delegate and the exact float offset, the same two values
        // hashCode combines.
        if (!this.delegate.equals(that.delegate) || this.offset != that.offset) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}
