/*
 * Serializes char arrays element by element for the library's primitive-array machinery. The base
 * class drives both directions: on write it asks collectionSize and then calls writeContent, and
 * on read it fills a builder through readElement.
 */
package unnamed;

import kotlin.jvm.internal.CharCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.CharArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class PrimitiveCharArraySerializer extends PrimitiveArraySerializer<Character, char[], CharArrayBuilder> implements KSerializer<char[]> {

    public static final PrimitiveCharArraySerializer INSTANCE = new PrimitiveCharArraySerializer();

    public PrimitiveCharArraySerializer() {
        // Each element is described and encoded as a single char.
        super(BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE));
    }

    @Override
    public int collectionSize(char[] cArr) {
        Intrinsics.checkNotNullParameter(cArr, "<this>");
        return cArr.length;
    }

    @Override
    public char[] empty() {
        return new char[0];
    }

    @Override
    public CharArrayBuilder toBuilder(char[] cArr) {
        Intrinsics.checkNotNullParameter(cArr, "<this>");
        return new CharArrayBuilder(cArr);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, CharArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Appends the char decoded at this index; checkIndex is not consulted here.
        builder.append$kotlinx_serialization_core(decoder.decodeCharElement(getDescriptor(), index));
    }

    @Override
    public void writeContent(CompositeEncoder encoder, char[] cArr, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(cArr, "content");
        // Writes only the first size chars, each under its own element index, e.g. size 2 of
        // {'a','b','c'} writes indexes 0 and 1.
        for (int index = 0; index < size; index++) {
            encoder.encodeCharElement(getDescriptor(), index, cArr[index]);
        }
    }
}
