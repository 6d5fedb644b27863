package unnamed;

import java.io.IOException;

public final class LanguageIdConfigEncoder implements ConfigurableEncoder {

    static {
        // Field numbers 1, 2 and 3 go to the three thresholds in this order.
        v81.b identifyLanguageDescriptor = v81.a("identifyLanguageConfidenceThreshold");
        FieldOptionsBuilder identifyLanguageOptions = new FieldOptionsBuilder();
        identifyLanguageOptions.a(1);
        identifyLanguageDescriptor.b(identifyLanguageOptions.b()).a();
        v81.b identifyAllLanguagesDescriptor = v81.a("identifyAllLanguagesConfidenceThreshold");
        FieldOptionsBuilder identifyAllLanguagesOptions = new FieldOptionsBuilder();
        identifyAllLanguagesOptions.a(2);
        identifyAllLanguagesDescriptor.b(identifyAllLanguagesOptions.b()).a();
        v81.b confidenceDescriptor = v81.a("confidenceThreshold");
        FieldOptionsBuilder confidenceOptions = new FieldOptionsBuilder();
        confidenceOptions.a(3);
        confidenceDescriptor.b(confidenceOptions.b()).a();
    }

    /**
     * The casts run before the throw, so wrong argument types fail with ClassCastException
     * instead.
     */
    @Override
    public final void encode(Object config, Object context) throws IOException {
        k58 languageConfig = (k58) config;
        zv2 encoderContext = (zv2) context;
        // always fails with a NullPointerException
        throw null;
    }

    /**
     * Single shared instance with no per-call state.
     */
    public static final LanguageIdConfigEncoder INSTANCE = new LanguageIdConfigEncoder();
}
