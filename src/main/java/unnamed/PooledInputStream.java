/*
 * InputStream wrapper reused through a shared static queue. obtain takes a pooled instance, or
 * creates one when the queue is empty, and points it at the given stream; release clears the
 * instance and puts it back in the queue. Every call delegates to the wrapped stream. The read and
 * skip methods also store any IOException in lastException before rethrowing it, so the failure
 * can still be read afterwards through getLastException.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {

    /**
     * Every poll and offer on this queue is done while holding the queue's own lock.
     */
    public static final Queue<PooledInputStream> POOL = Util.createQueue(0);
    public InputStream stream;
    public IOException lastException;

    public static PooledInputStream obtain(InputStream stream) {
        PooledInputStream instance;
        synchronized (POOL) {
            instance = POOL.poll();
        }

        // An empty pool yields null, so a new wrapper is created. The pool grows only through
        // release.
        if (instance == null) {
            instance = new PooledInputStream();
        }

        instance.setStream(stream);
        return instance;
    }

    public IOException getLastException() {
        return lastException;
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        // Closes the wrapped stream but does not return this wrapper to the pool; release is a
        // separate step.
        stream.close();
    }

    /**
     * Clears the stream and the stored exception so the next obtain starts clean. After release,
     * any delegating call hits a null stream, so the caller must stop using this instance.
     */
    public void release() {
        lastException = null;
        stream = null;

        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    /**
     * An IOException is recorded, then rethrown unchanged, so callers still see it.
     */
    @Override
    public int read() throws IOException {
        try {
            return stream.read();
        } catch (IOException exception) {
            lastException = exception;
            throw exception;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return stream.skip(count);
        } catch (IOException exception) {
            lastException = exception;
            throw exception;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (IOException exception) {
            lastException = exception;
            throw exception;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return stream.read(buffer, offset, length);
        } catch (IOException exception) {
            lastException = exception;
            throw exception;
        }
    }
}
