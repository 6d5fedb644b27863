package unnamed;

import com.google.android.datatransport.Transformer;

/**
 * The transformer that MlTransportSupplier hands the transport: ML Kit's log payload is already
 * encoded, so the bytes go on as they are. (The barcode AAR's own, zzwt, has only a synthetic
 * constructor, which javac won't call.)
 */
public final class MlPayloadTransformer implements Transformer<byte[], byte[]> {
    @Override
    public byte[] apply(byte[] payload) {
        return payload;
    }
}
