/*
 * Firebase object encoder for zzrk values, exposed as one shared instance, whose static block
 * declares protobuf field numbers for the eventType and errorCode fields.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encoder for {@link ErrorEvent}; encoding is not supported and always fails.
 */
public final class ErrorEventEncoder implements ObjectEncoder {
  public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  static {
    // eventType gets protobuf field number 1 and errorCode gets number 2.
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    AtProtobuf eventTypeOptions = new AtProtobuf();
    eventTypeOptions.tag(1);
    eventTypeBuilder.withProperty(eventTypeOptions.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeOptions = new AtProtobuf();
    errorCodeOptions.tag(2);
    errorCodeBuilder.withProperty(errorCodeOptions.build()).build();
  }

  /**
   * Casting the arguments raises ClassCastException for other types; otherwise throw null raises a
   * NullPointerException before anything is written to the context.
   */
  @Override
  public final void encode(Object obj0, Object obj1) throws IOException {
    zzrk errorEvent = (zzrk) obj0;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj1;
    throw null;
  }
}
