/*
 * Immutable feature value that carries a minimum and maximum frame rate and always reports
 * FeatureType.FPS_RANGE. A shared constant gives the one range declared as supported.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends Feature {
    public static final Companion Companion = new Companion(null);
    /**
     * One fixed range whose lower and upper ends are both 30.
     */
    public static final Range<Integer> SUPPORTED_FPS_RANGE = new Range<>(30, 30);
    public final int minFps;
    public final int maxFps;
    public final FeatureType featureType;

    /**
     * Both values are stored as given, with no ordering or range check.
     */
    public FpsRangeFeature(int i, int i2) {
        this.minFps = i;
        this.maxFps = i2;
        this.featureType = FeatureType.FPS_RANGE;
    }

    @Override
    public FeatureType getFeatureType() {
        return this.featureType;
    }

    public final int getMaxFps() {
        return this.maxFps;
    }

    public final int getMinFps() {
        return this.minFps;
    }

    @Override
    public String toString() {
        return "FpsRangeFeature(minFps=" + this.minFps + ", maxFps=" + this.maxFps + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker overload only delegates to the no-argument constructor; the static Companion
         * is created through it with null.
         */
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
