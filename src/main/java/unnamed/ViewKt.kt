package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Returns this [View] followed by every view in its hierarchy when it is a [ViewGroup].
 */
fun View.allViews(): Sequence<View> = sequence {
    // The receiver comes first, so a plain View yields exactly one element.
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.descendants)
    }
}
