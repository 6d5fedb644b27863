/*
 * Backs an immutable list with an Object array and an explicit length, so only the first length
 * slots count as elements. The array always starts at offset zero.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends BaseImmutableList {

    /**
     * Shared empty list with a zero-length array and length 0.
     */
    public static final BaseImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

    public final transient Object[] elements;

    public final transient int length;

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // Rejects indexes outside 0..length-1 even when the array is longer; null slots are then
        // rejected by requireNonNull.
        Preconditions.checkElementIndex(index, this.length, "index");
        Object result = this.elements[index];
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final int size() {
        return this.length;
    }

    /**
     * Stores the given array itself rather than a copy, so callers must not change it afterwards
     * and must keep length within its bounds.
     */
    public ArrayImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int dstOffset) {
        // Copies exactly length elements and returns the next free index in dst, e.g. offset 3
        // with 4 elements returns 7.
        System.arraycopy(this.elements, 0, dst, dstOffset, this.length);
        return dstOffset + this.length;
    }

}
