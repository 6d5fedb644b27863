package unnamed;

import java.io.IOException;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();
    /**
     * Built once in the static block; the fields take tags 1 and 2 in declaration order.
     */
    public static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;
    public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Any other argument types make these casts throw ClassCastException.
        DetectorErrorInfo object = (DetectorErrorInfo)obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)obj2;
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.a("detectorOptions");
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.setTag(1);
        DETECTOR_OPTIONS_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.a("errorCode");
        tagBuilder = new FieldTagBuilder();
        tagBuilder.setTag(2);
        ERROR_CODE_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
    }
}
