/*
 * Immutable holder of an int index with x and y float coordinates.
 */
package unnamed;

public class PositionInfo {
    public final int index;
    public final float x;
    public final float y;

    public PositionInfo(int index, float x, float y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
