/*
 * Protobuf-lite style message with scalar, string and nested-message fields. Its static block
 * registers a shared default instance, and dynamicMethod serves that instance, new instances,
 * builders and schema info. Unlike ProtoMessageA, code 1 here always returns 1, and unlisted codes
 * return null without changing any state.
 */
package unnamed;

public final class ProtoMessageB extends ProtoBase implements ProtoDispatch {

    private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();

    private int presenceBits;
    private int kind;
    private int mode;
    private NestedMessage nested;
    private boolean enabled;
    private int level;
    private boolean visible;
    private boolean active;
    private boolean selected;
    private long timestamp;
    /**
     * The three string fields start as empty strings rather than null, in line with protobuf
     * defaults.
     */
    private String primaryText = "";
    private String secondaryText = "";
    private String tertiaryText = "";

    static {
        ProtoBase.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extraArgument) {
        switch (method) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                // The field array carries two verifiers, ProtoMessageBTypeVerifier and
                // ProtoMessageBModeVerifier, among the other entries that newMessageInfo receives.
                Object[] fields = new Object[]{
                    "",
                    "",
                    "",
                    "",
                    "",
                    ProtoMessageBTypeVerifier.INSTANCE,
                    "",
                    "",
                    "",
                    "",
                    ProtoMessageBModeVerifier.INSTANCE,
                    "",
                    "",
                    "",
                    ""
                };

                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    fields);

            case 4:
                return new ProtoMessageB();

            case 5:
                return new ProtoMessageBBuilder(null);

            case 6:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

}
