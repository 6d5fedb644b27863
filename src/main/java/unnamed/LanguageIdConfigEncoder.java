/*
 * Object encoder for a config of three confidence thresholds. Its static block builds protobuf
 * field descriptors under tags 1, 2 and 3, and the one shared encoder is INSTANCE.
 */
package unnamed;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqu;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class LanguageIdConfigEncoder implements ObjectEncoder {

    static {
        // Each descriptor pairs a field name with its protobuf tag; the built descriptors are not
        // kept in any field.
        FieldDescriptor.Builder identifyLanguageDescriptor = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        AtProtobuf identifyLanguageOptions = new AtProtobuf();
        identifyLanguageOptions.tag(1);
        identifyLanguageDescriptor.withProperty(identifyLanguageOptions.build()).build();
        FieldDescriptor.Builder identifyAllLanguagesDescriptor = FieldDescriptor.builder("identifyAllLanguagesConfidenceThreshold");
        AtProtobuf identifyAllLanguagesOptions = new AtProtobuf();
        identifyAllLanguagesOptions.tag(2);
        identifyAllLanguagesDescriptor.withProperty(identifyAllLanguagesOptions.build()).build();
        FieldDescriptor.Builder confidenceDescriptor = FieldDescriptor.builder("confidenceThreshold");
        AtProtobuf confidenceOptions = new AtProtobuf();
        confidenceOptions.tag(3);
        confidenceDescriptor.withProperty(confidenceOptions.build()).build();
    }

    @Override
    public final void encode(Object config, Object context) throws IOException {
        // Passing any other types makes these casts throw ClassCastException.
        zzqu languageConfig = (zzqu) config;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // always fails with a NullPointerException
        throw null;
    }

    /**
     * One shared instance; the encoder holds no fields of its own.
     */
    public static final LanguageIdConfigEncoder INSTANCE = new LanguageIdConfigEncoder();
}
