package unnamed;

/**
 * Holds three int identifiers as compile-time constants for other code.
 */
public final class ResourceIds3 {
    public static final int firstId = 2130968633;
    public static final int secondId = 2130969333;
    public static final int thirdId = 2130969619;
}
