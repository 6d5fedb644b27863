/*
 * ObjectEncoder singleton for zzqn values. Its static block builds firebase encoder field
 * descriptors for "scoreType" with protobuf tag 1 and "score" with protobuf tag 2.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqn;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ScoreEncoder implements ObjectEncoder {
  public static final ScoreEncoder INSTANCE = new ScoreEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    FieldDescriptor.Builder scoreTypeBuilder = FieldDescriptor.builder("scoreType");
    AtProtobuf scoreTypeOptions = new AtProtobuf();
    // tag sets the protobuf field number that the built descriptor carries.
    scoreTypeOptions.tag(1);
    scoreTypeBuilder.withProperty(scoreTypeOptions.build()).build();
    FieldDescriptor.Builder scoreBuilder = FieldDescriptor.builder("score");
    AtProtobuf scoreOptions = new AtProtobuf();
    scoreOptions.tag(2);
    scoreBuilder.withProperty(scoreOptions.build()).build();
  }

  @Override
  public final void encode(final Object value, final Object contextObject)
          throws IOException {
    // Both casts throw ClassCastException when given anything other than a zzqn and an
    // ObjectEncoderContext.
    final zzqn score = (zzqn) value;
    final ObjectEncoderContext encoderContext = (ObjectEncoderContext) contextObject;
    // Always throws a NullPointerException.
    throw null;
  }
}
