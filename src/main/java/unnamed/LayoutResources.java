/*
 * Holds one integer resource identifier constant for the item layout.
 */
package unnamed;

public final class LayoutResources {
    public static final int ITEM_LAYOUT = 2130968964;
}
