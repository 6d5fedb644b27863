package unnamed;

/** Holder class for a {@link Source}. */
public class ValueHolder {
    /**
     * Set only in the constructor. Null is not rejected.
     */
    public final Source source;

    public ValueHolder(Source source) {
        this.source = source;
    }
}
