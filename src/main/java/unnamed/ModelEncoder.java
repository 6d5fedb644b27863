package unnamed;

import java.io.IOException;

/**
 * Singleton encoder that describes ModelInfo's three fields, each with its own tag: 1, 2 and 3.
 */
public final class ModelEncoder implements ConfigurableEncoder {
    public static final ModelEncoder INSTANCE = new ModelEncoder();
    public static final FieldDescriptor MODEL_TYPE;
    public static final FieldDescriptor IS_DOWNLOADED;
    public static final FieldDescriptor MODEL_NAME;

    static {
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        TagAnnotationBuilder modelTypeTag = new TagAnnotationBuilder();
        modelTypeTag.setTag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldDescriptor.Builder isDownloadedBuilder = FieldDescriptor.builder("isDownloaded");
        TagAnnotationBuilder isDownloadedTag = new TagAnnotationBuilder();
        isDownloadedTag.setTag(2);
        IS_DOWNLOADED = isDownloadedBuilder.withProperty(isDownloadedTag.build()).build();
        FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        TagAnnotationBuilder modelNameTag = new TagAnnotationBuilder();
        modelNameTag.setTag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }

    // Always fails with a NullPointerException
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run before the throw, so arguments of other types fail with ClassCastException
        // instead.
        ModelInfo modelInfo = (ModelInfo) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
