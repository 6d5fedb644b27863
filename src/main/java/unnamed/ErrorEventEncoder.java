package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link ErrorEvent}; encoding is not supported and always fails.
 */
public final class ErrorEventEncoder implements ConfigurableEncoder {
  public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  static {
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    FieldOptions eventTypeOptions = new FieldOptions();
    eventTypeOptions.tag(1);
    eventTypeBuilder.withProperty(eventTypeOptions.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldOptions errorCodeOptions = new FieldOptions();
    errorCodeOptions.tag(2);
    errorCodeBuilder.withProperty(errorCodeOptions.build()).build();
  }

  /**
   * Casts run first, so wrong argument types raise ClassCastException. Otherwise throw null raises
   * NullPointerException.
   */
  @Override
  public final void encode(Object obj0, Object obj1) throws IOException {
    ErrorEvent errorEvent = (ErrorEvent) obj0;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj1;
    throw null;
  }
}
