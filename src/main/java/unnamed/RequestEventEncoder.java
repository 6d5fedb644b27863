/*
 * Firebase ObjectEncoder singleton for request events. Its static block builds protobuf field
 * descriptors for options, errorCode and durationMs, with tags 1 to 3.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzsj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for {@link RequestEvent} values.
 */
public final class RequestEventEncoder implements ObjectEncoder {
    /**
     * The encoder has no instance fields, so one shared instance serves every caller.
     */
    public static final RequestEventEncoder INSTANCE = new RequestEventEncoder();

    // Field descriptors: options (1), errorCode (2), durationMs (3).
    static {
        // Names the field "options" and attaches an AtProtobuf property whose tag, 1, is the
        // protobuf field number.
        FieldDescriptor.Builder builderForName0 = FieldDescriptor.builder("options");
        AtProtobuf builderForType0 = new AtProtobuf();
        builderForType0.tag(1);
        builderForName0.withProperty(builderForType0.build()).build();
        // Same pattern for "errorCode", with tag 2.
        FieldDescriptor.Builder builderForName1 = FieldDescriptor.builder("errorCode");
        AtProtobuf builderForType1 = new AtProtobuf();
        builderForType1.tag(2);
        builderForName1.withProperty(builderForType1.build()).build();
        // Same pattern for "durationMs", with tag 3.
        FieldDescriptor.Builder builderForName2 = FieldDescriptor.builder("durationMs");
        AtProtobuf builderForType2 = new AtProtobuf();
        builderForType2.tag(3);
        builderForName2.withProperty(builderForType2.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The arguments must be a RequestEvent and an ObjectEncoderContext. Other types fail the cast.
        zzsj requestEvent = (zzsj) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
