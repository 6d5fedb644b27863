/*
 * Firebase ObjectEncoder singleton for the zzrx message type. Its protobuf layout declares three
 * fields: request, result and durationMs. The encode method casts its two arguments to that
 * message type and an ObjectEncoderContext.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrx;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class RequestEventEncoder2 implements ObjectEncoder {
    /**
     * Single shared instance; the class holds no per-call state.
     */
    public static final RequestEventEncoder2 INSTANCE = new RequestEventEncoder2();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder requestBuilder = FieldDescriptor.builder("request");
        AtProtobuf requestProperty = new AtProtobuf();
        // Tags set the protobuf field numbers: request is 1, result is 2 and durationMs is 3.
        requestProperty.tag(1);
        requestBuilder.withProperty(requestProperty.build()).build();
        FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
        AtProtobuf resultProperty = new AtProtobuf();
        resultProperty.tag(2);
        resultBuilder.withProperty(resultProperty.build()).build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationProperty = new AtProtobuf();
        durationProperty.tag(3);
        durationBuilder.withProperty(durationProperty.build()).build();
    }

    public RequestEventEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzrx protoMessage = (zzrx) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
