/*
 * Shared Firebase ObjectEncoder for zzpo values, reached through INSTANCE; its static initializer
 * builds protobuf field descriptors for two fields.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ErrorEventEncoder2 implements ObjectEncoder {
  public static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();

  static {
    // The options field gets protobuf tag 1 and errorCode gets tag 2; each FieldDescriptor is
    // built from a name plus an AtProtobuf property carrying that tag.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
    AtProtobuf optionsBuilder = new AtProtobuf();
    optionsBuilder.tag(1);
    builder.withProperty(optionsBuilder.build()).build();
    builder = FieldDescriptor.builder("errorCode");
    optionsBuilder = new AtProtobuf();
    optionsBuilder.tag(2);
    builder.withProperty(optionsBuilder.build()).build();
  }

  public final void encode(Object value, Object context) throws IOException {
    zzpo event = (zzpo)value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
    throw null;
  }
}
