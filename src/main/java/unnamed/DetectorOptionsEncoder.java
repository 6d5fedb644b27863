package unnamed;

import java.io.IOException;

/**
 * Stateless, so the single shared INSTANCE is used everywhere.
 */
public final class DetectorOptionsEncoder implements ConfigurableEncoder {
	public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

	@Override
	public final void encode(Object value, Object context) throws IOException {
		DetectorEvent event = (DetectorEvent)value;
		EncoderContext encoderContext = (EncoderContext)context;

		throw null;
	}

	public DetectorOptionsEncoder() {
	}

	static {
		// Tags 1 to 4 fix the wire order errorCode, imageInfo, isColdCall, detectorOptions.
		// Changing a tag changes the encoded format.
		FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
		FieldOptionsBuilder options = new FieldOptionsBuilder();
		options.tag(1);
		builder.withProperty(options.build()).build();
		builder = FieldDescriptor.builder("imageInfo");
		options = new FieldOptionsBuilder();
		options.tag(2);
		builder.withProperty(options.build()).build();
		builder = FieldDescriptor.builder("isColdCall");
		options = new FieldOptionsBuilder();
		options.tag(3);
		builder.withProperty(options.build()).build();
		builder = FieldDescriptor.builder("detectorOptions");
		options = new FieldOptionsBuilder();
		options.tag(4);
		builder.withProperty(options.build()).build();
	}
}
