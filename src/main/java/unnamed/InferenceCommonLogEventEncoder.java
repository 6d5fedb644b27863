/*
 * Declares how a zzpc object maps to a protobuf record for the Firebase encoders library, and
 * provides one shared encoder instance. The static block builds three named field descriptors,
 * inferenceCommonLogEvent, options and imageInfo, each carrying an AtProtobuf tag of 1, 2 or 3.
 * Each tag is the field number the proto encoder writes for that field.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpc;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {

    /**
     * Single shared instance, so callers and encoder registration reuse one object.
     */
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;

    public static final FieldDescriptor OPTIONS_DESCRIPTOR;

    public static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;

    static {
        final FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        final AtProtobuf inferenceCommonLogEventTag = new AtProtobuf();
        // The proto field number given here must stay unique across the three descriptors and
        // stable for already encoded data.
        inferenceCommonLogEventTag.tag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();

        final FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        final AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        OPTIONS_DESCRIPTOR = optionsBuilder.withProperty(optionsTag.build()).build();

        final FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        final AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // The cast fails with a ClassCastException if anything other than a zzpc is passed in.
        final zzpc inferenceCommonLogEvent = (zzpc) obj;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }

}
