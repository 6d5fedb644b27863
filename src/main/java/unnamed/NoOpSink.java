/*
 * Okio sink that consumes and drops whatever is written to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import java.io.EOFException;

/**
 * A sink that discards everything written to it.
 */
public final class NoOpSink implements Sink {

  @Override
  public void write(Buffer source, long byteCount) throws EOFException {
    Intrinsics.checkNotNullParameter(source, "source");
    // Skipping removes the bytes from the source buffer just as a real write would; okio throws
    // EOFException if fewer than byteCount bytes are buffered.
    source.skip(byteCount);
  }

  @Override
  public void flush() {
      // no-op
  }

  @Override
  public Timeout timeout() {
      // Timeout.NONE never expires.
      return Timeout.NONE;
  }

  @Override
  public void close() {
      // do nothing
  }
}
