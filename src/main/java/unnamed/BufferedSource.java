/*
 * Declares a buffered byte source that is both an okio Source and an NIO readable channel. It
 * offers reads of the whole remaining input or a fixed byte count, as bytes, byte strings,
 * integers, shorts or strings in a chosen charset. It also declares select against okio Options,
 * skip, require and an exhaustion check. Every read declares IOException.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer b();

    boolean exhausted() throws IOException;

    InputStream inputStream();

    ByteString readByteString() throws IOException;

    /**
     * Drains this source into the given sink and returns a byte count as a long.
     */
    long readAll(Sink sink) throws IOException;

    byte[] readByteArray() throws IOException;

    byte readByte() throws IOException;

    void require(long byteCount) throws IOException;

    int readInt() throws IOException;

    long S0() throws IOException;

    short readShort() throws IOException;

    String readString(Charset charset) throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    String v0() throws IOException;

    String R(long byteCount) throws IOException;

    int select(Options options) throws IOException;

    void skip(long byteCount) throws IOException;
}
