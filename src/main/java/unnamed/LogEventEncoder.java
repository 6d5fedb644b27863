package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ConfigurableEncoder {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldOptionsBuilder fieldOptionsBuilder = new FieldOptionsBuilder();
        fieldOptionsBuilder.setTag(1);
        errorCodeBuilder.withProperty(fieldOptionsBuilder.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldOptionsBuilder fieldOptionsBuilder2 = new FieldOptionsBuilder();
        fieldOptionsBuilder2.setTag(2);
        imageInfoBuilder.withProperty(fieldOptionsBuilder2.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        FieldOptionsBuilder fieldOptionsBuilder3 = new FieldOptionsBuilder();
        fieldOptionsBuilder3.setTag(3);
        isColdCallBuilder.withProperty(fieldOptionsBuilder3.build()).build();
        FieldDescriptor.Builder paramsBuilder = FieldDescriptor.builder("params");
        FieldOptionsBuilder fieldOptionsBuilder4 = new FieldOptionsBuilder();
        fieldOptionsBuilder4.setTag(4);
        paramsBuilder.withProperty(fieldOptionsBuilder4.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
