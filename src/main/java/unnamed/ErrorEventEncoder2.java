package unnamed;

import java.io.IOException;

/**
 * Encoder for ErrorEvent. Its field options has tag 1 and its field errorCode has tag 2, each set
 * on its own options builder.
 */
public final class ErrorEventEncoder2 implements Encoder {
  public static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();

  static {
    FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
    FieldOptionsBuilder optionsBuilder = new FieldOptionsBuilder();
    optionsBuilder.setTag(1);
    builder.withProperty(optionsBuilder.build()).build();
    builder = FieldDescriptor.builder("errorCode");
    optionsBuilder = new FieldOptionsBuilder();
    optionsBuilder.setTag(2);
    builder.withProperty(optionsBuilder.build()).build();
  }

  public final void encode(Object value, Object context) throws IOException {
    ErrorEvent event = (ErrorEvent)value;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
    throw null;
  }
}
