/*
 * Abstract holder of a backing array with a settable capacity; the static helper resolves a
 * default argument and then sets the capacity.
 */
package unnamed;

public abstract class GrowableArray<Array> {
    public abstract Array getElements();
    public abstract void setCapacity(int newCapacity);
    public abstract int getCapacity();

    // Default-argument bridge: bit 0 of the mask uses getCapacity() + 1 as the capacity
    public static void ensureCapacity(GrowableArray array, int requiredCapacity, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        if ((defaultsMask & 1) != 0) {
            requiredCapacity = array.getCapacity() + 1;
        }
        // No comparison with the current capacity is made: capacity 8 with mask 1 sets 9, while
        // required 4 with mask 0 sets 4.
        array.setCapacity(requiredCapacity);
    }
}
