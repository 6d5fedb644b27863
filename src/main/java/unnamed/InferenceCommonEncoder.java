package unnamed;

import java.io.IOException;

/**
 * Uses tags 1, 2 and 3 for inferenceCommonLogEvent, options and imageInfo. Keep these numbers
 * unchanged, because they identify the fields in encoded output.
 */
public final class InferenceCommonEncoder implements ConfigurableEncoder {

  public static final InferenceCommonEncoder INSTANCE = new InferenceCommonEncoder();

  // The descriptors are built but not kept.
  static {
    FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    FieldOptionsBuilder inferenceCommonLogEventOptions = new FieldOptionsBuilder();
    inferenceCommonLogEventOptions.tag(1);
    inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventOptions.build()).build();

    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldOptionsBuilder optionsOptions = new FieldOptionsBuilder();
    optionsOptions.tag(2);
    optionsBuilder.withProperty(optionsOptions.build()).build();

    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    FieldOptionsBuilder imageInfoOptions = new FieldOptionsBuilder();
    imageInfoOptions.tag(3);
    imageInfoBuilder.withProperty(imageInfoOptions.build()).build();
  }

  // Checks the argument types, then always fails.
  @Override
  public final void encode(Object obj, Object encoderContext) throws IOException {
    InferenceEvent inferenceEvent = (InferenceEvent) obj;
    EncoderContext e = (EncoderContext) encoderContext;
    throw null;
  }

}
