/*
 * Firebase ObjectEncoder singleton for zzpd values that describes three protobuf fields:
 * inferenceCommonLogEvent, options and imageInfo, with tags 1, 2 and 3. The static block builds
 * each FieldDescriptor once and stores it in a static field, and encode casts its arguments to the
 * expected types.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpd;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceEventEncoder implements ObjectEncoder {

  /**
   * Created before the static block runs, so the descriptors are still null while INSTANCE is
   * being constructed.
   */
  public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
  public static final FieldDescriptor inferenceCommonLogEventDescriptor;
  public static final FieldDescriptor optionsDescriptor;
  public static final FieldDescriptor imageInfoDescriptor;

  static {
    FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf inferenceCommonLogEventTag = new AtProtobuf();
    // Each tag is the protobuf field number, and the three must stay distinct because field
    // numbers identify fields on the wire.
    inferenceCommonLogEventTag.tag(1);
    inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    AtProtobuf optionsTag = new AtProtobuf();
    optionsTag.tag(2);
    optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    AtProtobuf imageInfoTag = new AtProtobuf();
    imageInfoTag.tag(3);
    imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object output) throws IOException {
    // value must be an InferenceLogEvent and output an ObjectEncoderContext, or the cast throws.
    zzpd inferenceEvent = (zzpd) value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) output;
    throw null;
  }
}
