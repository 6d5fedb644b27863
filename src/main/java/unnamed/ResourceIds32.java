package unnamed;

/**
 * Another set of three int identifiers kept as static final constants.
 */
public final class ResourceIds32 {
    public static final int firstId = 2131361794;
    public static final int secondId = 2131361834;
    public static final int thirdId = 2131361846;
}
