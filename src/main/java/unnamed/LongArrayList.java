/*
 * Growable list of primitive longs backed by an array and a size count, boxing only at the List
 * methods. Mutating methods check the freezable base's mutable flag first. When full, the array
 * grows by half plus one. addAll from another LongArrayList copies arrays directly, and
 * copyWithCapacity returns a mutable copy. Index checks compare against size, not array length.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends FreezableList implements RandomAccess, ResizableList {
    public long[] array;
    public int size;

    static {
        new LongArrayList(new long[0], 0, false);
    }

    public LongArrayList() {
        // Starts with capacity 10 and is mutable.
        this(new long[10], 0, true);
    }

    private final String outOfBoundsExceptionMessage(int index) {
        return "Index:" + index + ", Size:" + this.size;
    }

    /**
     * Valid indices are 0 to size minus 1; array slots past size may hold stale values.
     */
    private final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsExceptionMessage(index));
        }
    }

    @Override
    public final void add(int index, Object element) {
        // Unboxing happens before the mutability check, so a non-Long element throws
        // ClassCastException first.
        long value = ((Long) element).longValue();
        ensureMutable();
        // Index may equal size, which appends.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsExceptionMessage(index));
        }
        int i = this.size;
        int i2 = index + 1;
        long[] jArr = this.array;
        // When there is spare room, the tail is shifted right by one in place; for example, size 3
        // with index 1 moves two elements.
        if (i < jArr.length) {
            System.arraycopy(jArr, index, jArr, i2, i - index);
        } else {
            // When full, capacity becomes size*3/2+1, for example 10 becomes 16. The head and tail
            // are copied around the gap in a single pass.
            long[] jArr2 = new long[((i * 3) / 2) + 1];
            System.arraycopy(jArr, 0, jArr2, 0, index);
            System.arraycopy(this.array, index, jArr2, i2, this.size - index);
            this.array = jArr2;
        }
        this.array[index] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object element) {
        addLong(((Long) element).longValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Encodings.DEFAULT_CHARSET;
        // Calling getClass makes a null collection throw NullPointerException here.
        collection.getClass();
        // Other collections fall back to the base addAll, which adds element by element.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int i = other.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Throws rather than letting the sum wrap to a negative size past Integer.MAX_VALUE.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        long[] jArr = this.array;
        // Grows to exactly the combined size, not by the half-plus-one rule.
        if (i3 > jArr.length) {
            this.array = Arrays.copyOf(jArr, i3);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final long getLong(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    /**
     * Appends without an index shift; growth uses the same rule as add, so capacity 0 becomes 1.
     */
    public final void addLong(long value) {
        ensureMutable();
        int i = this.size;
        long[] jArr = this.array;
        if (i == jArr.length) {
            long[] jArr2 = new long[((i * 3) / 2) + 1];
            System.arraycopy(jArr, 0, jArr2, 0, i);
            this.array = jArr2;
        }
        long[] jArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        jArr3[i2] = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Other lists are compared through the base equals.
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        LongArrayList that = (LongArrayList) o;
        if (this.size != that.size) {
            return false;
        }
        // Compares only the first size slots, so differing stale capacity does not affect
        // equality.
        long[] jArr = that.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != jArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ResizableList copyWithCapacity(int i) {
        // The new capacity must be at least size; slots past size in the copy are zero.
        if (i >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.array, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Long.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        // Combines elements like List.hashCode with Long.hashCode per element; for example, [1]
        // gives 31*1 + 1 = 32.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            long l = this.array[i2];
            Charset charset = Encodings.DEFAULT_CHARSET;
            i = (i * 31) + ((int) (l ^ (l >>> 32)));
        }
        return i;
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Long arguments, including Integer, give -1, so contains(1) with an int literal is
        // false.
        if (!(element instanceof Long)) {
            return -1;
        }
        long value = ((Long) element).longValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (this.array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        long[] jArr = this.array;
        long value = jArr[index];
        int i = this.size;
        // Shifts the tail left by one, except when removing the last element, which needs no move.
        if (index < i - 1) {
            System.arraycopy(jArr, index + 1, jArr, index, (i - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(value);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] jArr = this.array;
        // Moves elements from toIndex down to fromIndex; for example, size 5 with range 1 to 3
        // leaves size 3.
        System.arraycopy(jArr, toIndex, jArr, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // Unboxes before the mutability and index checks; returns the previous value boxed.
        long val = ((Long) element).longValue();
        ensureMutable();
        checkIndex(index);
        long[] jArr = this.array;
        long value = jArr[index];
        jArr[index] = val;
        return Long.valueOf(value);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Wraps the given array without copying it; size must not exceed its length.
     */
    public LongArrayList(long[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }
}
