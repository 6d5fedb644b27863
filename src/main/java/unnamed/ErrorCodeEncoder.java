/*
 * Firebase ObjectEncoder singleton for zzhc values. Its static block builds a field descriptor
 * named errorCode that carries protobuf tag 1, and encode casts its arguments to the expected
 * types.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzhc;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be an ErrorCodeEvent and output an ObjectEncoderContext, or the cast throws.
        zzhc errorCodeEvent = (zzhc) value;
        ObjectEncoderContext clearcutEncoderContext = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        // Tag 1 is the protobuf field number carried by the descriptor's property.
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }
}
