/*
 * Callback interface that receives a rectangle as four float edge coordinates.
 */
package unnamed;

public abstract interface RectListener {

    abstract void setBounds(float left, float top, float right, float bottom);
}
