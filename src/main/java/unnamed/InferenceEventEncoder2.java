/*
 * Singleton ObjectEncoder for zzsz events; its static initializer builds four protobuf field
 * descriptors in tag order: inferenceCommonLogEvent 1, detectorOptions 2, imageInfo 3 and
 * detectedFaces 4.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzsz;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        zzsz event = (zzsz) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    // The field descriptors are built but not kept
    static {
        // A new AtProtobuf is made for each field so each descriptor carries its own tag. The
        // numbers 1 to 4 are protobuf field numbers, and they must not repeat within one message.
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        fieldBuilder.withProperty(tagBuilder.build()).build();
        fieldBuilder = FieldDescriptor.builder("detectorOptions");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        fieldBuilder.withProperty(tagBuilder.build()).build();
        fieldBuilder = FieldDescriptor.builder("imageInfo");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(3);
        fieldBuilder.withProperty(tagBuilder.build()).build();
        fieldBuilder = FieldDescriptor.builder("detectedFaces");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(4);
        fieldBuilder.withProperty(tagBuilder.build()).build();
    }
}
