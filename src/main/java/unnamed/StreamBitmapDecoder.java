/*
 * Glide decoder that turns an input stream into a Bitmap through the Downsampler. It wraps the
 * source in a pooled buffered stream unless it already is one, then in an exception-capturing
 * stream and a mark-enforcing reader. The callbacks fix the mark limit after the bounds pass and
 * rethrow any captured IOException once decoding ends. Wrappers created by the call are released
 * in finally.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool bytePool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.bytePool = arrayPool;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        boolean reset;
        RecyclableBufferedInputStream exceptionStream;
        // A stream that is already a recyclable buffered stream belongs to the caller, so reset
        // stays false and this method does not release it.
        if (source instanceof RecyclableBufferedInputStream) {
            reset = false;
            exceptionStream = (RecyclableBufferedInputStream) source;
        } else {
            reset = true;
            exceptionStream = new RecyclableBufferedInputStream(source, this.bytePool);
        }
        // The pooled wrapper records read failures instead of throwing them mid-decode, so
        // onDecodeComplete can surface them afterwards.
        ExceptionPassthroughInputStream bufferStream = ExceptionPassthroughInputStream.obtain(exceptionStream);
        MarkEnforcingInputStream reader = new MarkEnforcingInputStream(bufferStream);
        // The callbacks share the same two stream objects that the reader wraps.
        a callbacks = new a(exceptionStream, bufferStream);
        try {
            return this.downsampler.decode(reader, width, height, options, callbacks);
        } finally {
            // Released even when decoding throws; the buffered stream is released only if it was
            // created here.
            bufferStream.release();
            if (reset) {
                exceptionStream.release();
            }
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Whether a stream is handled is decided entirely by the downsampler.
        return this.downsampler.handles(source);
    }

    /**
     * Connects the downsampler's decode events to the buffered stream and the exception-capturing
     * stream of one decode call.
     */
    public static class a implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionPassthroughInputStream exceptionCatcher;

        public a(RecyclableBufferedInputStream stream, ExceptionPassthroughInputStream bufferStream) {
            this.stream = stream;
            this.exceptionCatcher = bufferStream;
        }

        @Override
        public void onObtainBounds() {
            // After the bounds pass, fixes the mark limit so the stream can still be reset for the
            // full decode.
            this.stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            // If a read error was captured, the decoded bitmap is returned to the pool and the
            // error is thrown, so an image from partial data is not handed back.
            IOException e = this.exceptionCatcher.getException();
            if (e != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw e;
            }
        }
    }
}
