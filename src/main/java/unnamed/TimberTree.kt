package unnamed

import android.util.Log

/**
 * The debug tree: writes every message to the Android log under the app's tag.
 */
class TimberTree : Logger2.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val text = if (t != null) message + "\n" + Log.getStackTraceString(t) else message
        Log.println(priority, tag ?: "DalneNo", text)
    }
}
