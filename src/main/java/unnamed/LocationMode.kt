package unnamed

/**
 * Whether location tracking runs in its high-accuracy mode: while the screen is on. The
 * ScreenReceiver switches it.
 */
object LocationMode {
    @Volatile
    private var highAccuracy = true

    @JvmStatic
    fun isHighAccuracy(): Boolean = highAccuracy

    @JvmStatic
    fun setHighAccuracy(enabled: Boolean) {
        highAccuracy = enabled
    }
}
