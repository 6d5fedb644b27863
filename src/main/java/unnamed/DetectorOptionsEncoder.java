/*
 * Singleton ObjectEncoder for one barcode logging event type. Its static block builds protobuf
 * field descriptors for errorCode, imageInfo, isColdCall and detectorOptions with tags 1 to 4.
 * encode casts its arguments to the event and encoder-context types.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzgg;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class DetectorOptionsEncoder implements ObjectEncoder {
	public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

	@Override
	public final void encode(Object value, Object context) throws IOException {
		// Arguments of other types make these casts throw ClassCastException.
		zzgg event = (zzgg)value;
		ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;

		throw null;
	}

	public DetectorOptionsEncoder() {
	}

	static {
		// Each descriptor pairs a field name with its protobuf tag. Tags must stay unique and
		// unchanged, because they identify fields in the encoded bytes.
		FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
		AtProtobuf options = new AtProtobuf();
		options.tag(1);
		builder.withProperty(options.build()).build();
		builder = FieldDescriptor.builder("imageInfo");
		options = new AtProtobuf();
		options.tag(2);
		builder.withProperty(options.build()).build();
		builder = FieldDescriptor.builder("isColdCall");
		options = new AtProtobuf();
		options.tag(3);
		builder.withProperty(options.build()).build();
		builder = FieldDescriptor.builder("detectorOptions");
		options = new AtProtobuf();
		options.tag(4);
		builder.withProperty(options.build()).build();
	}
}
