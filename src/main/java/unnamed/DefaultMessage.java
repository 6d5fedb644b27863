/*
 * Holds a protobuf-style message with a single shared default instance, which is registered with
 * ProtoBase when the class loads. The message runtime then drives it through numbered requests to
 * dynamicMethod.
 */
package unnamed;

public final class DefaultMessage extends ProtoBase implements ProtoDispatch {
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

    private String name = "";
    private String value = "";
    private int flags;
    static {
        ProtoBase.registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE);
    }

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by index
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The index is shifted down by one, so request 1 returns the byte 1, request 3 builds
        // message info, request 4 a new instance, request 5 a builder and request 6 the shared
        // default instance; request 2 and any other index return null.
        switch (methodToInvoke - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }

            case 2 -> {
                final Object[] objects = new Object[]{"", "", ""};
                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new DefaultMessage();
            }
            case 4 -> {
                return new DefaultMessageBuilder(null);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
