/*
 * Draws a corner as a single straight cut instead of an arc, with its size scaled by the
 * interpolation factor.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class DiagonalCornerTreatment extends CornerTreatment {

    public float cornerSize = -1.0f;

    public DiagonalCornerTreatment() {
    }

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        // With interpolation 0.5 and radius 20, the cut spans 10.
        radius *= interpolation;
        shapePath.reset(0.0f, radius, 180.0f, 180.0f - angle);
        double d = Math.sin(Math.toRadians(angle));
        double d2 = Math.sin(Math.toRadians(90.0f - angle));
        // Ends the line at (r·sin a, r·cos a), because sin(90 − a) equals cos a; for a = 90 this
        // is (r, 0).
        shapePath.lineTo((float) (radius * d), (float) (radius * d2));
    }

}
