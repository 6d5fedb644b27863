/*
 * Shared fallback option with no payload: it passes null to FallbackOption and reports priority 17
 * and rank 1.
 */
package unnamed;

/**
 * Default fallback representation.
 */
public final class DefaultFallback extends FallbackOption {

    public static final DefaultFallback DEFAULT = new DefaultFallback();

    public DefaultFallback() {
        super(null);
    }

    @Override
    public int getPriority() {
        return 17;
    }

    @Override
    public int getRank() {
        return 1;
    }
}
