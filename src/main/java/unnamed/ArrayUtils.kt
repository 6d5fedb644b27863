package unnamed

import java.util.Arrays

/**
 * Creates an array of nulls with the component type of [reference].
 */
fun <T : Any> arrayOfNulls(reference: Array<T>, size: Int): Array<T?> {
    // Reflection creates the array with the runtime component type, so the cast matches the actual
    // array type.
    @Suppress("UNCHECKED_CAST")
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T?>
}

fun <T> Array<T>.contentDeepHashCode(): Int = Arrays.deepHashCode(this)

/**
 * Checks that `toIndex` is not greater than `size`.
 *
 * @throws IndexOutOfBoundsException if `toIndex` is greater than `size`.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed, since it is an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
