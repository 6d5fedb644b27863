/*
 * Copies a collection into arrays, taking the reported size only as a first guess and the iterator
 * as the truth. Both functions fill until hasNext is false, grow when elements remain, and trim or
 * null-terminate when fewer arrive; toArrayInto reuses the caller's array when it is big enough.
 */
package unnamed

// Copies a collection into an array, coping with collections whose size changes while iterating
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY

    val i = iterator()
    // A nonzero reported size with an empty iterator is treated as empty.
    if (!i.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any>(size)
    var idx = 0
    while (true) {
        result[idx++] = i.next()

        if (idx >= result.size) {
            // The collection may hold more elements than its size reported
            if (!i.hasNext()) return result

            // Grows by half, rounded up: idx 10 gives 31 ushr 1 = 15; if idx*3+1 overflows,
            // newSize falls to idx or below and is clamped to the fixed cap instead.
            var newSize = (idx * 3 + 1) ushr 1
            if (newSize <= idx) {
                if (idx >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else {
            if (!i.hasNext()) {
                // Fewer elements arrived than reported, so the copy is trimmed to idx.
                return result.copyOf(idx)
            }
        }
    }
}

fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    val size = size
    var result: Array<Any?>

    if (size == 0) {
        return if (array.isNotEmpty()) {
            array[0] = null
            array
        } else array
    } else {
        val i = iterator()
        if (!i.hasNext()) {
            return if (array.isNotEmpty()) {
                array[0] = null
                array
            } else array
        }
        result = if (size <= array.size) {
            array
        } else {
            // A new array keeps the runtime component type of the caller's array.
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as Array<Any?>
        }
        var idx = 0
        while (true) {
            result[idx++] = i.next()

            if (idx >= result.size) {
                // The collection may hold more elements than its size reported
                if (!i.hasNext()) {
                    return result
                }

                var newSize = (idx * 3 + 1) ushr 1
                if (newSize <= idx) {
                    if (idx >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else {
                if (!i.hasNext()) {
                    // In the caller's own array, a null right after the last element marks the
                    // end; a grown array is trimmed instead.
                    if (result === array) {
                        array[idx] = null
                    } else {
                        return result.copyOf(idx)
                    }
                    return array
                }
            }
        }
    }
}
