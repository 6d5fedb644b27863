/*
 * Message class whose generated operations are reached through one dispatch method keyed by an
 * integer. A single default instance is created and registered with the base class when the class
 * loads. The fields hold nested messages, flags and bit masks.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoBase implements ProtoDispatch {
    private AppInfoMessage appInfo;
    private int bitField0_;
    private int bitField1_;
    private ClientInfoMessage clientInfo;
    private DeviceInfoMessage deviceInfo;
    private boolean enabled_;
    private NetworkInfoMessage networkInfo;
    private ExtraInfoMessage extraInfo;
    private boolean debugMode_;
    private ConfigInfoMessage configInfo;
    private EventInfoMessage eventInfo;
    private ErrorInfoMessage errorInfo;
    private SessionMessage sessionInfo;
    private TimingInfoMessage timingInfo;
    private LabelMessage labelInfo;
    private MetricMessage firstMetric;
    private MetricMessage secondMetric;
    private MetricMessage thirdMetric;
    private UserMessage userInfo;
    /**
     * Starts at -1, unlike the other fields, which take Java's defaults.
     */
    private int intValue = -1;
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After the shift by one, method 1 returns the byte 1, method 3 the message info, method 4
        // a new empty message, method 5 a new builder and method 6 the default instance. Method 2
        // and any other value give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage3Builder(null);
                }
                return new ProtoMessage3();
            }
            Object[] objects = {"", "", FieldVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", ""};
            return ProtoBase.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    static {
        // Static initialization finishes before any caller can use the class, so the
        // default-instance branch never sees null.
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        ProtoBase.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }
}
