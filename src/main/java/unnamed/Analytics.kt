package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's screen, event and search records to Firebase Analytics once the application
 * has set [firebase]; before that, nothing is recorded.
 */
object Analytics {
    @JvmField
    var firebase: FirebaseAnalytics? = null

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: String? = null) {
        val params = Bundle()
        if (value != null) {
            params.putString("value", value)
        }
        firebase?.logEvent(name, params)
    }

    @JvmStatic
    @JvmOverloads
    fun logScreen(name: String, params: Bundle? = null) {
        val screen = Bundle(params ?: Bundle())
        screen.putString("screen_name", name)
        firebase?.logEvent("screen_view", screen)
    }

    @JvmStatic
    fun logSearch(term: String) {
        logEvent("search", term)
    }

    /** A share of one item: its type (e.g. "map_poi") and what was shared. */
    @JvmStatic
    fun logShare(type: String, value: String) {
        val params = Bundle()
        params.putString("content_type", type)
        params.putString("item_id", value)
        firebase?.logEvent("share", params)
    }

    /** A user property that later events carry (e.g. the info item on screen). */
    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        firebase?.setUserProperty(name, value)
    }
}
