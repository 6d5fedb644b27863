package unnamed

import android.util.Log

/**
 * The app's logging facade, in the manner of Timber: each message goes to every planted tree.
 * Logger, AppLogger and AppLog in the callers are this class under other names.
 */
object Logger2 {
    private val trees = mutableListOf<Tree>()

    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    @JvmStatic
    fun log(message: String) = dispatch(Log.INFO, message, null)

    @JvmStatic
    fun debug(message: String) = dispatch(Log.DEBUG, message, null)

    @JvmStatic
    fun info(message: String) = dispatch(Log.INFO, message, null)

    @JvmStatic
    fun warn(message: String) = dispatch(Log.WARN, message, null)

    @JvmStatic
    fun error(message: String) = dispatch(Log.ERROR, message, null)

    @JvmStatic
    fun error(t: Throwable?, message: String) = dispatch(Log.ERROR, message, t)

    private fun dispatch(priority: Int, message: String, t: Throwable?) {
        val planted = synchronized(trees) { trees.toList() }
        for (tree in planted) {
            tree.log(priority, null, message, t)
        }
    }
}
