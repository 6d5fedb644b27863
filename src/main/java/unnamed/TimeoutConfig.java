/*
 * Protobuf-lite style message holding two enum-like values that are stored one below the numbers
 * passed to the setters. A bit in bitField0 records each setter call. The static initializer
 * registers DEFAULT_INSTANCE, which newBuilder clones from, and dynamicMethod serves the runtime's
 * requests for message info, new instances, builders and the default instance.
 */
package unnamed;

public final class TimeoutConfig extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final TimeoutConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int firstValue_;
    private int secondValue_;

    static {
        TimeoutConfig timeoutConfig = new TimeoutConfig();
        DEFAULT_INSTANCE = timeoutConfig;
        ProtoMessage.registerDefaultInstance(TimeoutConfig.class, timeoutConfig);
    }

    public static TimeoutConfigBuilder newBuilder() {
        return (TimeoutConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TimeoutConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatch is shifted by one: code 1 returns (byte) 1, 3 message info, 4 a new message, 5
        // a builder and 6 the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FirstValueVerifier.INSTANCE, "", SecondValueVerifier.INSTANCE});
            }
            if (i2 == 3) {
                return new TimeoutConfig();
            }
            if (i2 == 4) {
                return new TimeoutConfigBuilder(null);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        return (byte) 1;
    }

    public final int getFirstValue() {
        int value = FirstValueType.fromStoredValue(this.firstValue_);
        // A mapped value of 0 is reported as 1.
        return value == 0 ? 1 : value;
    }

    public final int getSecondValue() {
        int value = SecondValueType.fromStoredValue(this.secondValue_);
        return value == 0 ? 1 : value;
    }

    public final void setFirstValue(int i) {
        // Stores one less than the argument and marks bit 0x1. Example: setFirstValue(3) stores 2.
        this.firstValue_ = i - 1;
        this.bitField0 |= 1;
    }

    public final void setSecondValue(int i) {
        // Same offset as setFirstValue, marking bit 0x2.
        this.secondValue_ = i - 1;
        this.bitField0 |= 2;
    }
}
