/*
 * OkHttp response body that reports the length, media type and source given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RawResponseBody extends ResponseBody {
    public final String mediaTypeValue;
    public final long contentLength;
    public final BufferedSource source;

    public RawResponseBody(String mediaTypeValue, long contentLength, BufferedSource bufferedSource) {
        Intrinsics.checkNotNullParameter(bufferedSource, "source");
        this.mediaTypeValue = mediaTypeValue;
        this.contentLength = contentLength;
        this.source = bufferedSource;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public MediaType contentType() {
        // The string is parsed on every call; a null string gives null, and MediaType.parse also
        // returns null for a string it cannot parse.
        return this.mediaTypeValue != null ? MediaType.parse(this.mediaTypeValue) : null;
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
