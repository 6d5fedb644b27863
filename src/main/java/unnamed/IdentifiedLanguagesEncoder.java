package unnamed;

import java.io.IOException;

public final class IdentifiedLanguagesEncoder implements ObjectFieldEncoder {
    public static final IdentifiedLanguagesEncoder INSTANCE = new IdentifiedLanguagesEncoder();

    static {
        // Builds a descriptor for "identifiedLanguages" with proto tag 1 and discards it; no
        // reference is kept.
        FieldSpec.Builder builder = FieldSpec.builder("identifiedLanguages");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.tag(1);
        builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts still run first, so a wrong argument type throws ClassCastException instead.
        LanguageIdentificationResult result = (LanguageIdentificationResult) obj;
        EncoderContext context = (EncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
