/*
 * Firebase object encoder for ModelInfo with three protobuf field descriptors, modelType,
 * isDownloaded and modelName, tagged 1, 2 and 3. The descriptors are built once in the static
 * initializer and shared as constants beside the single INSTANCE. encode casts its two arguments
 * to ModelInfo and ObjectEncoderContext and then ends without writing any field.
 */
package unnamed;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ModelEncoder implements ObjectEncoder {
    public static final ModelEncoder INSTANCE = new ModelEncoder();
    public static final FieldDescriptor MODEL_TYPE;
    public static final FieldDescriptor IS_DOWNLOADED;
    public static final FieldDescriptor MODEL_NAME;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property that carries its tag.
        // Tags identify fields in the encoded protobuf, so they must stay unique and unchanged.
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        AtProtobuf modelTypeTag = new AtProtobuf();
        modelTypeTag.tag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldDescriptor.Builder isDownloadedBuilder = FieldDescriptor.builder("isDownloaded");
        AtProtobuf isDownloadedTag = new AtProtobuf();
        isDownloadedTag.tag(2);
        IS_DOWNLOADED = isDownloadedBuilder.withProperty(isDownloadedTag.build()).build();
        FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        AtProtobuf modelNameTag = new AtProtobuf();
        modelNameTag.tag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }

    // Always fails with a NullPointerException
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException before the throw is reached.
        ModelInfo modelInfo = (ModelInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
