package unnamed;

import java.io.IOException;

/**
 * Encoder for ErrorEvent values whose only described field is errorCode.
 */
public final class ErrorCodeEncoder2 implements ConfigurableEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();
    
    public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    
    static {
        // The errorCode field carries tag 1 as its single property.
        final FieldDescriptor.Builder builder = FieldDescriptor.a("errorCode");
        final TagAnnotationBuilder tagAnnotationBuilder = new TagAnnotationBuilder();
        tagAnnotationBuilder.tag(1);
        ERROR_CODE_DESCRIPTOR = builder.withProperty(tagAnnotationBuilder.build()).build();
    }
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final ErrorEvent errorEvent = (ErrorEvent)value;
        final EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
