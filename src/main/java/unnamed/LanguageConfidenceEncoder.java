package unnamed;

import java.io.IOException;

public final class LanguageConfidenceEncoder implements ObjectEncoder {
    public static final LanguageConfidenceEncoder INSTANCE = new LanguageConfidenceEncoder();

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Any other argument types make these casts throw ClassCastException.
        IdentifiedLanguage object = (IdentifiedLanguage)obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)obj2;
        throw null;
    }

    // The field descriptors are built but not kept
    static {
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.a("confidence");
        TagAnnotationBuilder tagBuilder = new TagAnnotationBuilder();
        // confidence takes tag 1 and languageCode takes tag 2; a fresh tag builder for each field
        // keeps the tags separate.
        tagBuilder.setTag(1);
        descriptorBuilder.withProperty(tagBuilder.build()).build();
        descriptorBuilder = FieldDescriptor.a("languageCode");
        tagBuilder = new TagAnnotationBuilder();
        tagBuilder.setTag(2);
        descriptorBuilder.withProperty(tagBuilder.build()).build();
    }
}
