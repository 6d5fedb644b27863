/*
 * Read-only list view over a shared array whose elements sit in alternate slots from a start
 * offset. size is the logical element count, and get checks the index against it.
 */
package unnamed;

import java.util.Objects;

public final class StridedImmutableList extends ReadOnlyList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public StridedImmutableList(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.size = i2;
    }

    // Elements are stored every second slot, starting at the offset
    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.size, "index");
        // With offset 1, index 2 reads slot 2 + 2 + 1 = 5; a null in that slot throws
        // NullPointerException.
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
