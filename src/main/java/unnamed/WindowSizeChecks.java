/*
 * Rejects a window size or step that is not positive with IllegalArgumentException.
 */
package unnamed;

public final class WindowSizeChecks {
    public static final void requireValidWindow(int size, int step) {
        if (size <= 0 || step <= 0) {
            // When both values are equal only the size is named: size 0, step 0 gives "size 0 must
            // be greater than zero.", while size 3, step -1 names both.
            String str = size == step ? "size " + size + " must be greater than zero." : "Both size " + size + " and step " + step + " must be greater than zero.";
            throw new IllegalArgumentException(str.toString());
        }
    }
}
