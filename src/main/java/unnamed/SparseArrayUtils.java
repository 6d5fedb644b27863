/*
 * Helpers for a sparse int-keyed storage whose removed values are marked with the DELETED
 * sentinel. compact moves live entries to the front, sets m to false and shrinks p. getOrDefault
 * and getOrNull look the key up through rf0.a over the first p keys and treat the sentinel as
 * absent.
 */
package unnamed;

public final class SparseArrayUtils {

    public static final Object DELETED = new Object();

    /**
     * Keeps the order of live entries; values [A, DELETED, B] with p = 3 become [A, B, null] with
     * p = 2.
     */
    public static final <E> void compact(SparseStorage<E> array) {
        int newSize = 0;
        int size = array.p;
        int[] keys = array.n;
        Object[] values = array.o;
        int index = 0;
        while (index < size) {
            Object value = values[index];
            if (value != DELETED) {
                if (index != newSize) {
                    keys[newSize] = keys[index];
                    values[newSize] = value;
                    // Clears the vacated value slot so it holds no reference; the old key slot is
                    // left as it was.
                    values[index] = null;
                }
                newSize++;
            }
            index++;
        }
        array.m = false;
        array.p = newSize;
    }

    public static final <E> E getOrDefault(SparseStorage<E> array, int key, E defaultValue) {
        q12.e(array, "<this>");
        int index = rf0.a(array.n, array.p, key);
        // A negative index means the key was not found.
        if (index >= 0) {
            E value = (E) array.o[index];
            if (value != DELETED) {
                return value;
            }
        }
        return defaultValue;
    }

    public static final <E> E getOrNull(SparseStorage<E> array, int key) {
        q12.e(array, "<this>");
        int index = rf0.a(array.n, array.p, key);
        if (index < 0) {
            return null;
        }
        E value = (E) array.o[index];
        if (value == DELETED) {
            return null;
        }
        return value;
    }

    public static final Object getDeletedMarker() {
        return DELETED;
    }

    public static final void compactStorage(SparseStorage array) {
        compact(array);
    }
}
