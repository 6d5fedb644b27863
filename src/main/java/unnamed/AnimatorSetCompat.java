/*
 * Groups view property animators so they share one duration, interpolator and listener and start
 * and stop together. Setters and add only take effect before start. At start the shared settings
 * are pushed onto each animator. An inner adapter then turns the children's callbacks into one
 * start and one end for the set's own listener. Once every child has ended, the adapter clears the
 * started flag so the set can be configured and run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimatorSetCompat {
    /**
     * Applied to each animator at start only when non-null; otherwise each animator keeps its own.
     */
    public Interpolator interpolator;
    public ViewPropertyAnimatorListener listener;
    /**
     * Negative means unset, so start leaves each animator's duration alone. Any value of 0 or
     * more, including 0, is copied onto every animator.
     */
    public long duration = -1;
    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList();
    /**
     * Attached to the children only when a set listener exists. It forwards the first child start,
     * and forwards the end only once the count of ended children equals the list size; with three
     * animators, the third end fires it. Both forwarded calls pass a null view.
     */
    public final ViewPropertyAnimatorListenerAdapter childListener = new ViewPropertyAnimatorListenerAdapter() {
        public int endCount = 0;
        public boolean started = false;

        @Override
        public void onAnimationEnd(View view) {
            int i = this.endCount + 1;
            this.endCount = i;
            if (i == AnimatorSetCompat.this.animators.size()) {
                if (AnimatorSetCompat.this.listener != null) {
                    AnimatorSetCompat.this.listener.onAnimationEnd(null);
                }
                reset();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            if (!this.started) {
                this.started = true;
                if (AnimatorSetCompat.this.listener != null) {
                    AnimatorSetCompat.this.listener.onAnimationStart(null);
                }
            }
        }

        public void reset() {
            this.endCount = 0;
            this.started = false;
            // Clearing the outer flag here is what lets setters and add work again after a run.
            AnimatorSetCompat.this.resetStarted();
        }
    };
    public boolean started;

    public void cancel() {
        // Cancelling a set that never started does nothing.
        if (this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ((ViewPropertyAnimatorCompat) it.next()).cancel();
            }
            this.started = false;
        }
    }

    public void resetStarted() {
        this.started = false;
    }

    public AnimatorSetCompat add(ViewPropertyAnimatorCompat animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    /**
     * Unlike add, this adds even after start. The second animator waits for the first animator's
     * duration as read at this call, e.g. a delay of 300 ms for a 300 ms first animator. A later
     * setDuration on the set changes both durations but not that delay.
     */
    public AnimatorSetCompat playSequentially(ViewPropertyAnimatorCompat animator1, ViewPropertyAnimatorCompat animator2) {
        this.animators.add(animator1);
        animator2.setStartDelay(animator1.getDuration());
        this.animators.add(animator2);
        return this;
    }

    public AnimatorSetCompat setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSetCompat setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSetCompat setListener(ViewPropertyAnimatorListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (!this.started) {
            // The flag blocks a second run. Without a listener the adapter is never attached and
            // nothing resets the flag, so only cancel makes start usable again.
            for (final ViewPropertyAnimatorCompat animator : this.animators) {
                long j = this.duration;
                if (j >= 0) {
                    animator.setDuration(j);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    animator.setInterpolator(interpolator);
                }
                if (this.listener != null) {
                    animator.setListener(this.childListener);
                }
                animator.start();
            }
            this.started = true;
        }
    }
}
