/*
 * Singleton ObjectEncoder for zzpn values whose static initializer builds two protobuf field
 * descriptors, detectorOptions with tag 1 and errorCode with tag 2.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();
    public static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;
    public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        zzpn object = (zzpn)obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)obj2;
        throw null;
    }

    static {
        // Each descriptor pairs a field name with its own AtProtobuf tag. The tag number, not the
        // name, fixes the field's identity in protobuf output, so changing 1 or 2 changes what
        // readers of the encoded data see.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        DETECTOR_OPTIONS_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.builder("errorCode");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        ERROR_CODE_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
    }
}
