/*
 * Read access to the four float edges of a rectangle.
 */
package unnamed;

public interface FloatBounds {
    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
