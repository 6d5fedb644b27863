/*
 * Singleton Firebase ObjectEncoder for zzpe values. Its static initializer uses FieldDescriptor
 * builders with AtProtobuf tags to describe fields named inferenceCommonLogEvent, options and
 * imageInfo, tagged 1, 2 and 3.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpe;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class InferenceLogEncoder implements ObjectEncoder {

  public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

  @Override
  public final void encode(Object obj, Object enc) throws IOException {
    zzpe data = (zzpe) obj;
    ObjectEncoderContext ctx = (ObjectEncoderContext) enc;
    throw null;
  }

  static {
    // Each field gets a fresh AtProtobuf, so its tag is set on its own options object.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf options = new AtProtobuf();
    options.tag(1);
    builder.withProperty(options.build()).build();

    builder = FieldDescriptor.builder("options");
    options = new AtProtobuf();
    options.tag(2);
    builder.withProperty(options.build()).build();

    builder = FieldDescriptor.builder("imageInfo");
    options = new AtProtobuf();
    options.tag(3);
    builder.withProperty(options.build()).build();
  }

}
