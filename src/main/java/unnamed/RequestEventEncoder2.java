package unnamed;

import java.io.IOException;

/**
 * Stateless encoder shared through INSTANCE.
 */
public final class RequestEventEncoder2 implements ConfigurableEncoder {
    public static final RequestEventEncoder2 INSTANCE = new RequestEventEncoder2();

    // Builds the field descriptors; the results are not kept.
    static {
        // Tags 1, 2 and 3 number request, result and durationMs in that order. A new field needs
        // an unused tag.
        FieldDescriptor.Builder requestBuilder = FieldDescriptor.builder("request");
        ProtoFieldProperty requestProperty = new ProtoFieldProperty();
        requestProperty.tag(1);
        requestBuilder.withProperty(requestProperty.build()).build();
        FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
        ProtoFieldProperty resultProperty = new ProtoFieldProperty();
        resultProperty.tag(2);
        resultBuilder.withProperty(resultProperty.build()).build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        ProtoFieldProperty durationProperty = new ProtoFieldProperty();
        durationProperty.tag(3);
        durationBuilder.withProperty(durationProperty.build()).build();
    }

    public RequestEventEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a wrong type fails with ClassCastException.
        ProtoMessage protoMessage = (ProtoMessage) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
