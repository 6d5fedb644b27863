/*
 * Serializes boolean arrays with kotlinx.serialization by filling in the boolean-specific steps of
 * the library's primitive-array serializer. The base class drives the calls: it sizes the array,
 * builds or extends an array builder while reading elements, and writes elements by index. A
 * shared INSTANCE avoids creating new serializers.
 */
package unnamed;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer<Boolean, boolean[], BooleanArrayBuilder> implements KSerializer<boolean[]> {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();

    public BooleanArraySerializer() {
        // The boolean element serializer passed up supplies the element descriptor used by
        // getDescriptor in reads and writes.
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }

    @Override
    public int collectionSize(boolean[] zArr) {
        Intrinsics.checkNotNullParameter(zArr, "<this>");
        return zArr.length;
    }

    @Override
    public boolean[] empty() {
        return new boolean[0];
    }

    /**
     * Decodes the boolean at the given index using this serializer's descriptor and appends it to
     * the builder, so elements end up in the order they are read.
     */
    @Override
    public void readElement(CompositeDecoder decoder, int index, BooleanArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append$kotlinx_serialization_core(decoder.decodeBooleanElement(getDescriptor(), index));
    }

    @Override
    public BooleanArrayBuilder toBuilder(boolean[] zArr) {
        // Wraps the existing array so that decoding into it continues from its current contents.
        Intrinsics.checkNotNullParameter(zArr, "<this>");
        return new BooleanArrayBuilder(zArr);
    }

    /**
     * Writes only the first size elements, with element i at index i; for example, size 2 over
     * [true, false, true] writes true and false only.
     */
    @Override
    public void writeContent(CompositeEncoder encoder, boolean[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int i = 0; i < size; i++) {
            encoder.encodeBooleanElement(getDescriptor(), i, content[i]);
        }
    }
}
