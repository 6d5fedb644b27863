package unnamed;

import java.io.IOException;

public final class ErrorCodeEncoder implements ConfigurableEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be an ErrorCodeEvent and output an EncoderContext, or the cast throws.
        ErrorCodeEvent errorCodeEvent = (ErrorCodeEvent) value;
        EncoderContext clearcutEncoderContext = (EncoderContext) output;
        throw null;
    }

    static {
        // Builds the errorCode descriptor with tag 1 when the class loads.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }
}
