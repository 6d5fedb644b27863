/*
 * Lite-runtime message of numeric, string and sub-message settings, most with non-zero defaults
 * set in the constructor. One default instance is created and registered in the static block.
 * newBuilder and the runtime get new messages and builders through dynamicMethod. The static
 * setters write a field and flag it in bitField0.
 */
package unnamed;

public final class ProcessingConfig extends GeneratedMessageLiteHelper implements ProtoDispatch {
    private static final ProcessingConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int depth_;
    private Settings extra_;
    private Options options_;
    private int limit_;
    private int mode_;
    private String name_ = "";
    private Payload payload_;
    private int quality_;
    private float ratio_;
    private float scale_;
    private int width_;

    public static ProcessingConfigBuilder newBuilder() {
        return (ProcessingConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProcessingConfig processingConfig = new ProcessingConfig();
        DEFAULT_INSTANCE = processingConfig;
        // Registration lets the message runtime find the default instance by class.
        GeneratedMessageLiteHelper.registerDefaultInstance(ProcessingConfig.class, processingConfig);
    }

    /**
     * Each new message starts with these defaults rather than zero, e.g. limit 10 and ratio 0.5.
     */
    public ProcessingConfig() {
        Payload payload = Payload.DEFAULT_INSTANCE;
        this.payload_ = payload;
        this.limit_ = 10;
        this.ratio_ = 0.5f;
        this.scale_ = 0.05f;
        this.mode_ = 1;
        this.width_ = 320;
        this.depth_ = 4;
        this.quality_ = 2;
    }

    public static ProcessingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(ProcessingConfig config, Payload payload) {
        // getClass dereferences the argument, so a null payload throws NullPointerException before
        // any state changes.
        payload.getClass();
        // Bit value 2 of bitField0 is set along with the payload.
        config.bitField0 |= 2;
        config.payload_ = payload;
    }

    public static void setExtra(ProcessingConfig config, Settings settings) {
        settings.getClass();
        config.extra_ = settings;
        // Here the field is written before its bit (value 32) is set; the order differs from
        // setPayload, but both end with the field and the bit set.
        config.bitField0 |= 32;
    }

    // Dispatch used by the message runtime: init check, message info, new instance, new builder, default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Shifts the runtime's operation code to zero-based, e.g. code 4 becomes 3 and returns a
        // new builder, while code 2 becomes 1 and returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProcessingConfigBuilder(null);
                }
                return new ProcessingConfig();
            }
            return GeneratedMessageLiteHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
        }
        // Code 1 returns 1 as a byte, reporting the message as initialized.
        return (byte) 1;
    }
}
