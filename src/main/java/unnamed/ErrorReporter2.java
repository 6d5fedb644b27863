package unnamed;

import java.util.Map;

/**
 * Reports an error event with its product, extension id, throwable, bytes and attribute map.
 */
public interface ErrorReporter2 {
    void logEvent(String product, int sourceExtensionId, Throwable th, byte[] bArr, Map attributes);
}
