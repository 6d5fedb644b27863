/*
 * Immutable pairing of a ColorComponentView with an int value. Equality, hashing and toString all
 * use both fields.
 */
package unnamed;

import com.vanniktech.ui.view.ColorComponentView;

public final class ColorComponentChange {
    public final ColorComponentView origin;
    public final int value;

    public ColorComponentChange(ColorComponentView origin, int value) {
        Checks.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorComponentChange)) {
            return false;
        }
        ColorComponentChange other = (ColorComponentChange) o;
        // Views are compared with Checks.areEqual, so the result follows the view's own equals.
        if (!Checks.areEqual(origin, other.origin)) {
            return false;
        }
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // The origin hash is weighted by 31 before the value is added; an origin hash of 10 with
        // value 5 gives 315.
        return origin.hashCode() * 31 + value;
    }

    @Override
    public String toString() {
        ColorComponentView origin = this.origin;
        int value = this.value;
        return "ColorComponentChange(origin=" + origin + ", value=" + value + ")";
    }
}
