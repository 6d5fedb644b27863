/*
 * Plays a one-shot highlight animation for a camera graphic overlay. Several value animators run
 * in one set, write alpha, scale and width into public fields, and invalidate the overlay on each
 * frame so that its drawing code can read the current values. Traced timeline: alpha rises 0 to 1
 * over 0–333 ms, scale grows 0 to 1 and width narrows 1 to 0.5 over 333–1166 ms, and alpha fades 1
 * to 0 over 667–1167 ms.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as OverlayInterpolator
import com.dalneno.android.base.view.camera.GraphicOverlay

class OverlayAnimator(graphicOverlay: GraphicOverlay) {
    var alpha = 0f
        private set
    var scale = 0f
        private set
    var width = 1f
        private set

    private val animatorSet: AnimatorSet

    init {
        val alphaRiseAnimator = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(333)
        alphaRiseAnimator.addUpdateListener { animation ->
            alpha = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        val alphaFallAnimator = ValueAnimator.ofFloat(1f, 0f)
            .setDuration(500)
        // Starts at 667 ms, so the fade begins while scale and width are still about halfway
        // through.
        alphaFallAnimator.startDelay = (333 + 334).toLong()
        alphaFallAnimator.addUpdateListener { animation ->
            alpha = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        val scaleAnimator = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(833)
        scaleAnimator.startDelay = 333.toLong()
        scaleAnimator.interpolator = OverlayInterpolator()
        scaleAnimator.addUpdateListener { animation ->
            scale = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        val widthAnimator = ValueAnimator.ofFloat(1f, 0.5f)
            .setDuration(833)
        widthAnimator.startDelay = 333.toLong()
        widthAnimator.interpolator = OverlayInterpolator()
        widthAnimator.addUpdateListener { animation ->
            width = animation.animatedValue as Float
            graphicOverlay.postInvalidate()
        }

        // Changes nothing; only keeps the set running for a pause after the visible animations
        val dummyAnimator = ValueAnimator.ofInt(0, 0)
            .setDuration( (833 + 500).toLong())
        // Runs from 1167 ms to 2500 ms, which keeps isRunning true for about 1.3 s after the
        // visible change ends.
        dummyAnimator.startDelay = (333 + 834).toLong()

        animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaRiseAnimator, alphaFallAnimator, scaleAnimator, widthAnimator, dummyAnimator)
    }

    fun start() {
        // Calls made while the set is still running, including the trailing pause, are ignored
        // instead of restarting it.
        if (!animatorSet.isRunning) {
            animatorSet.start()
        }
    }

    companion object
}
