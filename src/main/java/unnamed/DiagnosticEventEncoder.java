/*
 * Firebase ObjectEncoder singleton for a diagnostic event type. Its static initializer builds
 * three field descriptors, language, durationMs and errorCode, with protobuf tags 1, 2 and 3
 * respectively.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvi;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class DiagnosticEventEncoder implements ObjectEncoder {
    public static final DiagnosticEventEncoder INSTANCE = new DiagnosticEventEncoder();

    static {
        // Each descriptor is assembled the same way: a named builder gets an AtProtobuf property
        // carrying the tag number, and is then built.
        FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
        AtProtobuf fieldOptionsBuilder = new AtProtobuf();
        fieldOptionsBuilder.tag(1);
        languageBuilder.withProperty(fieldOptionsBuilder.build()).build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf fieldOptionsBuilder2 = new AtProtobuf();
        fieldOptionsBuilder2.tag(2);
        durationBuilder.withProperty(fieldOptionsBuilder2.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf fieldOptionsBuilder3 = new AtProtobuf();
        fieldOptionsBuilder3.tag(3);
        errorCodeBuilder.withProperty(fieldOptionsBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive untyped from the ObjectEncoder interface and are cast to the event
        // type and the encoder context.
        zzvi event = (zzvi) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
