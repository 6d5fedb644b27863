/*
 * Serves as a shared Firebase ObjectEncoder for zzgk values, declaring four protobuf field
 * descriptors named errorCode, isColdCall, imageInfo and detectorOptions. The descriptors are
 * built once in the static initializer and exposed as public constants, with INSTANCE as the one
 * encoder object.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzgk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class DetectionEventEncoder implements ObjectEncoder {
  public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
  public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
  public static final FieldDescriptor IS_COLD_CALL_DESCRIPTOR;
  public static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
  public static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;

  static {
    // Each descriptor pairs a field name with an AtProtobuf tag. Tags 1 to 4 are the protobuf
    // field numbers written to the wire, so renumbering one changes the encoded layout that
    // readers see.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
    AtProtobuf tagBuilder = new AtProtobuf();
    tagBuilder.tag(1);
    ERROR_CODE_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
    builder = FieldDescriptor.builder("isColdCall");
    tagBuilder = new AtProtobuf();
    tagBuilder.tag(2);
    IS_COLD_CALL_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
    builder = FieldDescriptor.builder("imageInfo");
    tagBuilder = new AtProtobuf();
    tagBuilder.tag(3);
    IMAGE_INFO_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
    builder = FieldDescriptor.builder("detectorOptions");
    tagBuilder = new AtProtobuf();
    tagBuilder.tag(4);
    DETECTOR_OPTIONS_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
  }

  public final void encode(Object value, Object context) throws IOException {
    zzgk event = (zzgk)value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
    throw null;
  }
}
