/*
 * Copies three R.id resource ids into static constants when the class loads.
 */
package unnamed;

public final class ResourceIds {
    public static final int iconId;
    public static final int dividerColorId;
    public static final int textAppearanceId;

    static {
        iconId = R.id.icon;
        dividerColorId = R.id.dividerColor;
        textAppearanceId = R.id.textAppearance;
    }
}
