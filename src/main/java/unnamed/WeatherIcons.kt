package unnamed

/**
 * Icon of a weather icon type, as an icon name that MediaHelper.loadImage shows from the app's
 * drawables (names starting with "ic_").
 */
class WeatherIcons {
    companion object {
        /** The app has one weather drawable, so every icon type shows it. */
        fun getIconUrl(iconType: Int): String = "ic_weather"
    }
}
