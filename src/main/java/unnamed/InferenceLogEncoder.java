package unnamed;

import java.io.IOException;

public final class InferenceLogEncoder implements ConfigurableEncoder {

  public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

  @Override
  public final void encode(Object obj, Object enc) throws IOException {
    InferenceLog data = (InferenceLog) obj;
    EncoderContext ctx = (EncoderContext) enc;
    throw null;
  }

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.of("inferenceCommonLogEvent");
    FieldOptionsBuilder options = new FieldOptionsBuilder();
    options.tag(1);
    builder.withOptions(options.build()).build();

    builder = FieldDescriptor.of("options");
    options = new FieldOptionsBuilder();
    options.tag(2);
    builder.withOptions(options.build()).build();

    builder = FieldDescriptor.of("imageInfo");
    options = new FieldOptionsBuilder();
    options.tag(3);
    builder.withOptions(options.build()).build();
  }

}
