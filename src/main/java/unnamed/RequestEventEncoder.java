package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link RequestEvent} values.
 */
public final class RequestEventEncoder implements ConfigurableEncoder {
    /**
     * Single shared instance. The static block runs once when the class loads.
     */
    public static final RequestEventEncoder INSTANCE = new RequestEventEncoder();

    // Field descriptors: options (1), errorCode (2), durationMs (3).
    static {
        FieldDescriptor.Builder builderForName0 = FieldDescriptor.builder("options");
        FieldOptionsBuilder builderForType0 = new FieldOptionsBuilder();
        builderForType0.tag(1);
        // The built descriptor is not stored; each field name is paired with its tag only here.
        builderForName0.withProperty(builderForType0.build()).build();
        FieldDescriptor.Builder builderForName1 = FieldDescriptor.builder("errorCode");
        FieldOptionsBuilder builderForType1 = new FieldOptionsBuilder();
        builderForType1.tag(2);
        builderForName1.withProperty(builderForType1.build()).build();
        FieldDescriptor.Builder builderForName2 = FieldDescriptor.builder("durationMs");
        FieldOptionsBuilder builderForType2 = new FieldOptionsBuilder();
        builderForType2.tag(3);
        builderForName2.withProperty(builderForType2.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The arguments must be a RequestEvent and an EncoderContext. Other types fail the cast.
        RequestEvent requestEvent = (RequestEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
