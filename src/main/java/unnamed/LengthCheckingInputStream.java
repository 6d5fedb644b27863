/*
 * Input stream wrapper that counts the bytes read and, when the underlying stream reports end of
 * data, throws if fewer than expectedLength bytes arrived.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {

    public final long expectedLength;
    public int bytesRead;

    public LengthCheckingInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    public static InputStream wrap(InputStream in, long expectedLength) {
        return new LengthCheckingInputStream(in, expectedLength);
    }

    /**
     * Non-negative results add to the count. At end of stream, expected 100 with 60 read throws,
     * while 100 read returns -1.
     */
    public final int verifyAndCount(int readResult) throws IOException {
        if (readResult >= 0) {
            bytesRead += readResult;
            return readResult;
        }
        if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data, expected: " +
                    expectedLength + ", but read: " + bytesRead);
        }
        return readResult;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and the underlying stream's estimate.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int b = super.read();
        // Maps a single byte to a count of 1, so the end-of-stream check is shared with the array
        // reads.
        verifyAndCount(b >= 0 ? 1 : -1);
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Routed through the three-argument read so each byte is counted once.
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        int count = super.read(b, off, len);
        return verifyAndCount(count);
    }
}
