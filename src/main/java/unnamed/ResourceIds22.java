package unnamed;

/**
 * Groups three fixed int identifiers as compile-time constants.
 */
public final class ResourceIds22 {
    public static final int firstId = 2131230978;
    public static final int secondId = 2131230980;
    public static final int thirdId = 2131230982;
}
