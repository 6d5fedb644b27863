package unnamed;

public final class ImageInfoMessage extends sk6 implements cr6 {

    private static final ImageInfoMessage DEFAULT_INSTANCE = new ImageInfoMessage();

    private byte memoizedIsInitialized = (byte) 2;

    static {
        hl6.C(ImageInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static ImageInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageInfoMessage getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Performs the generated message operation selected by {@code methodToInvoke}.
     */
    @Override
    public final Object I(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return hl6.z(DEFAULT_INSTANCE, "\u0003\0", null);
            case 3:
                return new ImageInfoMessage();
            case 4:
                return new ve7(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                byte b;
                byte b2 = (byte) 1;
                if (arg0 == null) {
                    b2 = (byte) 0;
                }
                b = b2;
                memoizedIsInitialized = b;
                return null;
            default:
                memoizedIsInitialized = arg0 == null ? (byte) 0: (byte) 1;

                return null;
        }
    }

}
