/*
 * Checks the first size slots of an array for null and returns the same array when none is null. A
 * null at index 1 throws NullPointerException "at index 1". Slots at or beyond size are not
 * checked.
 */
package unnamed;

public final class NonNullArraysKt {
    public static Object[] requireNonNullElements(Object[] elements, int size) {
        for (int i = 0; i < size; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
