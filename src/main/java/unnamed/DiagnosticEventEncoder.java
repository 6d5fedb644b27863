package unnamed;

import java.io.IOException;

public final class DiagnosticEventEncoder implements ConfigurableEncoder {
    /**
     * A single shared instance is used; the encoder keeps no per-call fields.
     */
    public static final DiagnosticEventEncoder INSTANCE = new DiagnosticEventEncoder();

    static {
        // Tags 1, 2 and 3 belong to language, durationMs and errorCode. Each field's tag must stay
        // unique and unchanged.
        FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder("language");
        FieldOptionsBuilder fieldOptionsBuilder = new FieldOptionsBuilder();
        fieldOptionsBuilder.setTag(1);
        languageBuilder.withProperty(fieldOptionsBuilder.build()).build();
        FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
        FieldOptionsBuilder fieldOptionsBuilder2 = new FieldOptionsBuilder();
        fieldOptionsBuilder2.setTag(2);
        durationBuilder.withProperty(fieldOptionsBuilder2.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldOptionsBuilder fieldOptionsBuilder3 = new FieldOptionsBuilder();
        fieldOptionsBuilder3.setTag(3);
        errorCodeBuilder.withProperty(fieldOptionsBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DiagnosticEvent event = (DiagnosticEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
