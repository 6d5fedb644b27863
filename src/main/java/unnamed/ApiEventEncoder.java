package unnamed;

import java.io.IOException;

public final class ApiEventEncoder implements ConfigurableEncoder {

    /**
     * Shared instance; the encoder holds no state.
     */
    public static final ApiEventEncoder INSTANCE = new ApiEventEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ApiEvent event = (ApiEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        // Describes the field "api" with tag 1. The built descriptor is not stored.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
        FieldOptionsBuilder builder1 = new FieldOptionsBuilder();
        builder1.tag(1);
        builder.withProperty(builder1.build()).build();
    }

}
