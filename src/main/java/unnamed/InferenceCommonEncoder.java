/*
 * Singleton ObjectEncoder for the zzpa inference event in Firebase protobuf encoding. Its static
 * block builds descriptors for inferenceCommonLogEvent, options and imageInfo, with protobuf tags
 * 1, 2 and 3 in that order.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpa;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceCommonEncoder implements ObjectEncoder {

  /**
   * Shared instance; the constructor takes no state, so one object serves every caller.
   */
  public static final InferenceCommonEncoder INSTANCE = new InferenceCommonEncoder();

  // The descriptors are built but not kept.
  static {
    // Each field follows the same steps: a builder named after the field, an AtProtobuf holding
    // the tag, then build.
    FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf inferenceCommonLogEventOptions = new AtProtobuf();
    inferenceCommonLogEventOptions.tag(1);
    inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventOptions.build()).build();

    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    AtProtobuf optionsOptions = new AtProtobuf();
    optionsOptions.tag(2);
    optionsBuilder.withProperty(optionsOptions.build()).build();

    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    AtProtobuf imageInfoOptions = new AtProtobuf();
    imageInfoOptions.tag(3);
    imageInfoBuilder.withProperty(imageInfoOptions.build()).build();
  }

  // Checks the argument types, then always fails.
  @Override
  public final void encode(Object obj, Object encoderContext) throws IOException {
    // A value that is not a zzpa, or a context that is not an ObjectEncoderContext, fails here
    // with ClassCastException.
    zzpa inferenceEvent = (zzpa) obj;
    ObjectEncoderContext e = (ObjectEncoderContext) encoderContext;
    throw null;
  }

}
