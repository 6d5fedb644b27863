/*
 * Firebase ObjectEncoder singleton for zzpt values. Its one protobuf field descriptor, errorCode
 * at tag 1, is built once when the class loads.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();
    
    public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    
    static {
        final FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        final AtProtobuf tagAnnotationBuilder = new AtProtobuf();
        // Tag 1 is the protobuf field number attached to the errorCode descriptor.
        tagAnnotationBuilder.tag(1);
        ERROR_CODE_DESCRIPTOR = builder.withProperty(tagAnnotationBuilder.build()).build();
    }
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // The casts require a zzpt value and an ObjectEncoderContext; any other type raises
        // ClassCastException.
        final zzpt errorEvent = (zzpt)value;
        final ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
