/*
 * Protobuf-lite style message whose runtime behaviour goes through dynamicMethod. The static block
 * registers one shared default instance. The dispatcher returns that instance, new instances,
 * builders, schema info or the cached initialization byte, and the private fields hold the values
 * that the schema describes.
 */
package unnamed;

public final class ProtoMessageA extends ProtoBase implements ProtoDispatch {

    private static final ProtoMessageA DEFAULT_INSTANCE = new ProtoMessageA();
    private int presenceBits;
    private int count;
    private HeaderInfo headerInfo;
    private PayloadData payloadData;
    private ImageInfoMessage extras;
    private int sequence;
    /**
     * Starts at 2 and is returned by code 1; any unlisted code overwrites it with 0 for a null
     * argument or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private int typeCode = 17;
    private ProtoList items = ProtoBase.emptyProtoList();
    private ProtoList entries = ProtoBase.emptyProtoList();

    static {
        ProtoBase.registerDefaultInstance(ProtoMessageA.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extraArgument) {
        switch (method) {
            case 1:
                return Byte.valueOf(memoizedIsInitialized);
            case 3:
                // The schema info passes the enum verifier and the ProtoMessageAItem and
                // ProtoMessageAEntry classes along with the other field entries.
                return ProtoBase.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", ProtoMessageAEnumVerifier.INSTANCE, "", ProtoMessageAItem.class, "",
                        "", "", "", "", ProtoMessageAEntry.class, ""});
            case 4:
                return new ProtoMessageA();
            case 5:
                return new ProtoMessageABuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
