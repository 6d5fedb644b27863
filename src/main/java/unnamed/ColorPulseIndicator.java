/*
 * A shape that starts at zero scale and, over one second, grows to full size while fading out.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ColorPulseIndicator extends AnimatedShape {
    public ColorPulseIndicator() {
        setScale(0.0f);
    }

    @Override
    public ValueAnimator createAnimator() {
        // Keyframe times shared by scale, alpha and easing: at 0.7 the scale is 1 and alpha is 178
        // of 255, and alpha reaches 0 at the end.
        float[] fraction = new float[] {0.0000f, 0.7000f, 1.0000f};
        ShapeAnimatorBuilder builder = new ShapeAnimatorBuilder(this)
                .scale(fraction, 0.0f, 1.0f, 1.0f)
                .alpha(fraction, 255, 178, 0)
                .duration(1000L)
                .interpolator(
                        KeyframeInterpolator.create(0.21f, 0.53f, 0.56f, 0.8f, fraction)
                );
        return builder.build();
    }
}
