/*
 * Serializes Kotlin long[] for kotlinx.serialization by filling in the hooks of
 * PrimitiveArraySerializer, whose element serializer is the built-in Long serializer. On decode,
 * the base class turns existing content into a LongArrayBuilder through toBuilder, and readElement
 * then appends each decoded long. On encode, collectionSize supplies the element count and
 * writeContent writes that many elements. empty gives a zero-length array, and instance is a
 * shared, stateless serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer<Long, long[], LongArrayBuilder> implements KSerializer<long[]> {
    public static final LongArraySerializer instance = new LongArraySerializer();

    public LongArraySerializer() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }

    @Override
    public int collectionSize(long[] content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        return content.length;
    }

    @Override
    public long[] empty() {
        return new long[0];
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, LongArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Appends in decode order, so the elements land in the order the decoder delivers them.
        builder.append$kotlinx_serialization_core(decoder.decodeLongElement(getDescriptor(), index));
    }

    @Override
    public LongArrayBuilder toBuilder(long[] content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        return new LongArrayBuilder(content);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, long[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only the first size elements, using each array position as the element index in
        // the descriptor.
        for (int i = 0; i < size; i++) {
            encoder.encodeLongElement(getDescriptor(), i, content[i]);
        }
    }
}
