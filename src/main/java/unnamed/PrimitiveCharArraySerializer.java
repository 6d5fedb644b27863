package unnamed;

public final class PrimitiveCharArraySerializer extends ArraySerializerBase<Character, char[], CharArrayAccumulator> implements Serializer<char[]> {

    public static final PrimitiveCharArraySerializer INSTANCE = new PrimitiveCharArraySerializer();

    public PrimitiveCharArraySerializer() {
        super(BuiltinSerializers.serializer(CharCompanion.INSTANCE));
    }

    @Override
    public int collectionSize(char[] cArr) {
        Checks.checkNotNull(cArr, "<this>");
        return cArr.length;
    }

    @Override
    public char[] empty() {
        return new char[0];
    }

    @Override
    public CharArrayAccumulator toBuilder(char[] cArr) {
        Checks.checkNotNull(cArr, "<this>");
        return new CharArrayAccumulator(cArr);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, CharArrayAccumulator builder, boolean checkIndex) {
        Checks.checkNotNull(decoder, "decoder");
        Checks.checkNotNull(builder, "builder");
        builder.append(decoder.decodeCharElement(getDescriptor(), index));
    }

    @Override
    public void writeContent(ElementEncoder encoder, char[] cArr, int size) {
        Checks.checkNotNull(encoder, "encoder");
        Checks.checkNotNull(cArr, "content");
        for (int index = 0; index < size; index++) {
            encoder.encodeCharElement(getDescriptor(), index, cArr[index]);
        }
    }
}
