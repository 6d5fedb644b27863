/*
 * Defines a protobuf-lite message with one int field and two string fields that start empty. A
 * shared default instance is registered when the class loads. dynamicMethod answers runtime
 * requests by index.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageLite implements ProtoDispatch {
    private static final ProtoMessageLite defaultInstance = new ProtoMessageLite();
    private int bits;
    private String name = "";
    private String value = "";

    static {
        // This runs after defaultInstance is assigned, because static initializers run in textual
        // order.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // methodToInvoke is 1-based; unsupported values yield null
        return switch (methodToInvoke - 1) {
                case 0 -> (byte) 1;
                case 1 -> null;
                case 2 -> GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[] { "", "", "" });
                case 3 -> new ProtoMessageLite();
                case 4 -> new ProviderAdapter(null);
                case 5 -> defaultInstance;
                default -> null;
        };
    }

    public static ProtoMessageLite getDefaultInstance() {
        return defaultInstance;
    }
}
