/*
 * Encodes bytes to a Base64 string using Android Base64 flags 11, and returns null for null input.
 */
package unnamed;

import android.util.Base64;

public final class Base64Utils {
    public static String encodeBase64(final byte[] bytes) {
        return (bytes == null) ? null : Base64.encodeToString(bytes, 11);
    }
}
