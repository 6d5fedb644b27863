/*
 * ObjectEncoder singleton for zzfn values in Firebase's protobuf encoding. Its static initializer
 * describes three fields by name and protobuf tag. encode receives the value and the context as
 * plain Objects and casts them to zzfn and ObjectEncoderContext.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceEventEncoder3 implements ObjectEncoder {

    /**
     * The class has no fields, so this one shared instance can serve every encode call.
     */
    public static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();

    // The field descriptors are built but not kept
    static {
        // Each descriptor pairs a field name with an AtProtobuf property whose tag sets the
        // protobuf field number: logEventKey is 1, eventCount is 2 and inferenceDurationStats is
        // 3.
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        AtProtobuf logEventKeyOptions = new AtProtobuf();
        logEventKeyOptions.tag(1);
        logEventKey.withProperty(logEventKeyOptions.build()).build();
        FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
        AtProtobuf eventCountOptions = new AtProtobuf();
        eventCountOptions.tag(2);
        eventCount.withProperty(eventCountOptions.build()).build();
        FieldDescriptor.Builder durationStats = FieldDescriptor.builder("inferenceDurationStats");
        AtProtobuf durationStatsOptions = new AtProtobuf();
        durationStatsOptions.tag(3);
        durationStats.withProperty(durationStatsOptions.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than an InferenceEvent and an ObjectEncoderContext fails with
        // ClassCastException.
        zzfn event = (zzfn) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
