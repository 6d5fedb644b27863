/*
 * Two bitmap pixel-format preferences, with ARGB_8888 as the default.
 */
package unnamed;

public enum BitmapConfig {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapConfig DEFAULT = PREFER_ARGB_8888;
}
