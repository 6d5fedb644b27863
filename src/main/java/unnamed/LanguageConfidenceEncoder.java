/*
 * Singleton ObjectEncoder for zztm values; the static initializer builds protobuf field
 * descriptors for confidence with tag 1 and languageCode with tag 2.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zztm;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class LanguageConfidenceEncoder implements ObjectEncoder {
    public static final LanguageConfidenceEncoder INSTANCE = new LanguageConfidenceEncoder();

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        zztm object = (zztm)obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)obj2;
        throw null;
    }

    // The field descriptors are built but not kept
    static {
        // Each field gets its own AtProtobuf so the tags stay distinct; the tag, not the name,
        // identifies the field in protobuf output, so renumbering breaks readers of earlier
        // output.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("confidence");
        AtProtobuf tagBuilder = new AtProtobuf();
        tagBuilder.tag(1);
        descriptorBuilder.withProperty(tagBuilder.build()).build();
        descriptorBuilder = FieldDescriptor.builder("languageCode");
        tagBuilder = new AtProtobuf();
        tagBuilder.tag(2);
        descriptorBuilder.withProperty(tagBuilder.build()).build();
    }
}
