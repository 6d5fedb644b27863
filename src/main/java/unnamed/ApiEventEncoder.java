/*
 * Provides a shared Firebase ObjectEncoder for zzqv values. A static initializer describes a field
 * named "api" and gives it protobuf tag 1 through an AtProtobuf property.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqv;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ApiEventEncoder implements ObjectEncoder {

    /**
     * Shared instance; the class keeps no per-call state.
     */
    public static final ApiEventEncoder INSTANCE = new ApiEventEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzqv event = (zzqv) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Describes the "api" field; the AtProtobuf builder attaches tag 1 as the field's
        // property.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        builder.withProperty(builder1.build()).build();
    }

}
