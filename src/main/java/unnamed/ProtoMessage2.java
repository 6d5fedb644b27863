/*
 * Protocol-buffer message holding a flag, a count, a label and a mode. Its shared default instance
 * is registered with the base class when the class loads. dynamicMethod answers the base class's
 * numbered requests with that instance, new objects or schema info.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoBase implements ProtoDispatch {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private boolean enabled;
    private int count;
    private String label = "";
    private int mode = 1;

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting one maps the request numbers. Method 1 returns byte 1, method 3 returns the
        // message info, method 4 a new empty message, method 5 a builder and method 6 the default
        // instance. Any other value, such as 2, returns null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ModeVerifier.INSTANCE, "", ""});
            }
            if (i == 3) {
                return new ProtoMessage2();
            }
            if (i == 4) {
                return new ProtoMessage2Builder(null);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
