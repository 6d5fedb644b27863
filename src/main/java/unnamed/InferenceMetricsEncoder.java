/*
 * Singleton ObjectEncoder for the zzfp inference statistics event in Firebase protobuf encoding.
 * The static block builds one public descriptor per field, pairing logEventKey, eventCount and
 * inferenceDurationStats with protobuf tags 1, 2 and 3. encode casts its arguments to zzfp and
 * ObjectEncoderContext.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfp;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceMetricsEncoder implements ObjectEncoder {
  public static final InferenceMetricsEncoder INSTANCE = new InferenceMetricsEncoder();

  /**
   * Protobuf tag 1; assigned once in the static block.
   */
  public static final FieldDescriptor logEventKeyDescriptor;

  /**
   * Protobuf tag 2.
   */
  public static final FieldDescriptor eventCountDescriptor;

  /**
   * Protobuf tag 3.
   */
  public static final FieldDescriptor inferenceDurationStatsDescriptor;

  static {
    // The AtProtobuf object carries only the tag number, which becomes the descriptor's property.
    FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
    AtProtobuf logEventKeyTag = new AtProtobuf();
    logEventKeyTag.tag(1);
    logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();

    FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
    AtProtobuf eventCountTag = new AtProtobuf();
    eventCountTag.tag(2);
    eventCountDescriptor = eventCountBuilder.withProperty(eventCountTag.build()).build();

    FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
    AtProtobuf inferenceDurationStatsTag = new AtProtobuf();
    inferenceDurationStatsTag.tag(3);
    inferenceDurationStatsDescriptor =
        inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build()).build();
  }

  // Checks the argument types, then always fails.
  @Override
  public final void encode(Object obj, Object encoderContext) throws IOException {
    // A wrong argument type fails here with ClassCastException.
    zzfp inferenceStatsEvent = (zzfp) obj;
    ObjectEncoderContext e = (ObjectEncoderContext) encoderContext;
    throw null;
  }
}
