package unnamed;

import java.io.IOException;

/**
 * Shared stateless encoder, used through INSTANCE.
 */
public final class InferenceEventEncoder3 implements ConfigurableEncoder {

    public static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();

    // The field descriptors are built but not kept
    static {
        // Tags 1 to 3 follow the field order logEventKey, eventCount, inferenceDurationStats.
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        FieldOptions logEventKeyOptions = new FieldOptions();
        logEventKeyOptions.tag(1);
        logEventKey.withProperty(logEventKeyOptions.build()).build();
        FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
        FieldOptions eventCountOptions = new FieldOptions();
        eventCountOptions.tag(2);
        eventCount.withProperty(eventCountOptions.build()).build();
        FieldDescriptor.Builder durationStats = FieldDescriptor.builder("inferenceDurationStats");
        FieldOptions durationStatsOptions = new FieldOptions();
        durationStatsOptions.tag(3);
        durationStats.withProperty(durationStatsOptions.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than an InferenceEvent and an EncoderContext fails with
        // ClassCastException.
        InferenceEvent event = (InferenceEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
