/*
 * Growable char buffer: chars are appended into a backing array that doubles when full, and
 * getElements copies out only the filled prefix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import java.util.Arrays;

public final class CharArrayBuilder extends GrowableArray<char[]> {
    public char[] buffer;

    /**
     * Current number of elements
     */
    public int position;

    /**
     * The given array is treated as already full: its whole length becomes the count. It is used
     * directly unless it is shorter than 10, in which case setCapacity copies it into a larger
     * array.
     */
    public CharArrayBuilder(char[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        buffer = bufferWithData;
        position = bufferWithData.length;
        setCapacity(10);
    }

    @Override
    public void setCapacity(int minCapacity) {
        // Grows to the larger of the request and twice the current length. Example: length 4 and
        // request 10 gives max(10, 8) = 10 slots.
        if (buffer.length < minCapacity) {
            char[] copyOf = Arrays.copyOf(buffer, RangesKt.coerceAtLeast(minCapacity, buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(
                    copyOf, "copyOf(...)");
            buffer = copyOf;
        }
    }

    @Override
    public int getCapacity() {
        // Returns the element count, not the buffer length.
        return position;
    }

    public final void append(char element) {
        GrowableArray.ensureCapacity(this, 0, 1, (Object) null);
        char[] buffer = this.buffer;
        // The count is read before it is bumped, so the new char lands at the old count, the first
        // free slot. Example: count 3 writes index 3 and the count becomes 4.
        int elements = getCapacity();
        this.position = elements + 1;
        buffer[elements] = element;
    }

    @Override
    public char[] getElements() {
        // Copies only the filled prefix, so unused slots from growth never reach the caller.
        char[] copyOf = Arrays.copyOf(buffer, getCapacity());
        Intrinsics.checkNotNullExpressionValue(
                copyOf, "copyOf(...)");
        return copyOf;
    }
}
