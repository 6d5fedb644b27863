/*
 * Empty subclass of NfcReaderBase that adds no members or behavior of its own.
 */
package unnamed;

public class BaseWrapper extends NfcReaderBase {
}
