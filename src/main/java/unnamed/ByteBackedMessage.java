package unnamed;

/**
 * Abstract message base whose constructor accepts a byte array without storing it.
 */
public abstract class ByteBackedMessage extends MessageBase {
    public ByteBackedMessage(byte[] bArr) {
    }
}
