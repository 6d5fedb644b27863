package unnamed;

import android.view.View;

public abstract class Animator extends AnimatorBase {
    public abstract boolean animate(View view, float value, long time, AnimationCache cache);

    /**
     * Leaves animate abstract, so every subclass must still implement it.
     */
    public static abstract class DefaultAnimator extends Animator {
        public boolean animateDefault(View view, AnimationCache cache, float value, long time, double first, double second) {
            throw null;
        }
    }
}
