package unnamed;

import java.io.IOException;

public final class InferenceCommonLogEventEncoder implements yv2 {

    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    public static final v81 INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;

    public static final v81 OPTIONS_DESCRIPTOR;

    public static final v81 IMAGE_INFO_DESCRIPTOR;

    static {
        // Each field name is paired with its own tag number, 1 to 3, in declaration order.
        // Changing or reusing a tag changes which field the number identifies.
        final v81.b inferenceCommonLogEventBuilder = v81.a("inferenceCommonLogEvent");
        final ox5 inferenceCommonLogEventTag = new ox5();
        inferenceCommonLogEventTag.a(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = inferenceCommonLogEventBuilder.b(inferenceCommonLogEventTag.b()).a();

        final v81.b optionsBuilder = v81.a("options");
        final ox5 optionsTag = new ox5();
        optionsTag.a(2);
        OPTIONS_DESCRIPTOR = optionsBuilder.b(optionsTag.b()).a();

        final v81.b imageInfoBuilder = v81.a("imageInfo");
        final ox5 imageInfoTag = new ox5();
        imageInfoTag.a(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.b(imageInfoTag.b()).a();
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        final e17 inferenceCommonLogEvent = (e17) obj;
        final zv2 encoderContext = (zv2) ctx;
        throw null;
    }

}
