/*
 * Serializes Kotlin Long values for kotlinx.serialization. One shared instance reports a primitive
 * LONG descriptor. The generic serialize casts its value to Number and passes the long to the
 * encoder, and deserialize reads a long back from the decoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        LongSerializer serializer = new LongSerializer();
        INSTANCE = serializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any boxed numeric type is accepted here: for example, a Double of 2.7 becomes 2 through
        // longValue.
        serialize(encoder, ((Number) value).longValue());
    }

    @Override
    public Long deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    public void serialize(Encoder encoder, long l) {
        encoder.encodeLong(l);
    }
}
