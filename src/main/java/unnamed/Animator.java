/*
 * Abstract animation base built on TimeCycleSplineSet, where subclasses implement animate to apply
 * a value at a given time to a view through a KeyCache, and DefaultAnimator adds another abstract
 * layer.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.core.motion.utils.TimeCycleSplineSet;

public abstract class Animator extends TimeCycleSplineSet {
    public abstract boolean animate(View view, float value, long time, KeyCache cache);

    public static abstract class DefaultAnimator extends Animator {
        public boolean animateDefault(View view, KeyCache cache, float value, long time, double first, double second) {
            throw null;
        }
    }
}
