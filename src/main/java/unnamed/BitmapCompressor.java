/*
 * Glide transcoder that turns a decoded Bitmap resource into its compressed bytes, using the
 * format and quality fixed at construction.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor implements ResourceTranscoder<Bitmap, byte[]> {

    /**
     * Compress format.
     */
    public final Bitmap.CompressFormat format;

    public final int quality;

    public BitmapCompressor() {
        // Defaults to JPEG at quality 100, the top of Bitmap.compress's 0 to 100 range.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The whole encoded image is built up in memory in os.
        toTranscode.get().compress(format, quality, os);
        // The Bitmap resource is recycled once its bytes are written out, so the caller must not
        // use toTranscode after this call.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
