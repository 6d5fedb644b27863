/*
 * Holds a message value and caches its byte form. The bytes are computed lazily on first request,
 * using double-checked locking on this object. Replacing the value clears the cache.
 */
package unnamed;

public class LazyValueHolder {
    public volatile ByteData memoizedBytes;
    public volatile MessageValue value;

    public final MessageValue setValue(MessageValue newValue) {
        MessageValue previousValue = this.value;
        // Dropping the cached bytes makes the next getByteData call encode the new value instead
        // of returning the old bytes.
        this.memoizedBytes = null;
        this.value = newValue;
        return previousValue;
    }

    public final ByteData getByteData() {
        ByteData bytes = this.memoizedBytes;
        if (bytes != null) {
            return bytes;
        }
        synchronized (this) {
            if (this.memoizedBytes == null) {
                if (this.value == null) {
                    // A null value caches ByteData.EMPTY, so later calls return it without locking
                    // until setValue runs.
                    this.memoizedBytes = ByteData.EMPTY;
                } else {
                    this.memoizedBytes = this.value.toByteData();
                }
            }
            return this.memoizedBytes;
        }
    }

    public final int getSerializedSize() {
        ByteData bytes = this.memoizedBytes;
        if (bytes != null) {
            // Cached bytes are cast to LiteralByteData, and their array length is used as the
            // size, so no re-encoding is needed.
            return ((LiteralByteData) bytes).bytes.length;
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }
}
