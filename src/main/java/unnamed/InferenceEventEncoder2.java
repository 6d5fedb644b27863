package unnamed;

import java.io.IOException;

/**
 * Encoder for FaceDetectorInferenceEvent, shared through the single INSTANCE.
 */
public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Any other argument types make these casts throw ClassCastException.
        FaceDetectorInferenceEvent event = (FaceDetectorInferenceEvent) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    // The field descriptors are built but not kept
    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.a("inferenceCommonLogEvent");
        TagAnnotationBuilder tagBuilder = new TagAnnotationBuilder();
        // Each field gets its own tag, 1 to 4 in the order the fields are listed.
        tagBuilder.setTag(1);
        fieldBuilder.withProperty(tagBuilder.build()).build();
        fieldBuilder = FieldDescriptor.a("detectorOptions");
        // A fresh tag builder per field keeps one field's tag from carrying into the next.
        tagBuilder = new TagAnnotationBuilder();
        tagBuilder.setTag(2);
        fieldBuilder.withProperty(tagBuilder.build()).build();
        fieldBuilder = FieldDescriptor.a("imageInfo");
        tagBuilder = new TagAnnotationBuilder();
        tagBuilder.setTag(3);
        fieldBuilder.withProperty(tagBuilder.build()).build();
        fieldBuilder = FieldDescriptor.a("detectedFaces");
        tagBuilder = new TagAnnotationBuilder();
        tagBuilder.setTag(4);
        fieldBuilder.withProperty(tagBuilder.build()).build();
    }
}
