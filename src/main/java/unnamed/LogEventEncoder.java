/*
 * Singleton ObjectEncoder for zzga log events. Its static initializer builds protobuf field
 * descriptors named errorCode, imageInfo, isColdCall and params, tagged 1 through 4 in that order.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzga;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Each descriptor pairs a field name with an AtProtobuf tag property, numbered by field
        // position.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf fieldOptionsBuilder = new AtProtobuf();
        fieldOptionsBuilder.tag(1);
        errorCodeBuilder.withProperty(fieldOptionsBuilder.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf fieldOptionsBuilder2 = new AtProtobuf();
        fieldOptionsBuilder2.tag(2);
        imageInfoBuilder.withProperty(fieldOptionsBuilder2.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf fieldOptionsBuilder3 = new AtProtobuf();
        fieldOptionsBuilder3.tag(3);
        isColdCallBuilder.withProperty(fieldOptionsBuilder3.build()).build();
        FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
        AtProtobuf fieldOptionsBuilder4 = new AtProtobuf();
        fieldOptionsBuilder4.tag(4);
        paramsBuilder.withProperty(fieldOptionsBuilder4.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail these casts with ClassCastException.
        zzga logEvent = (zzga) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
