/*
 * Holds the process-wide error reporter, starting with DEFAULT; the volatile field makes any
 * reassignment visible to every thread calling getCurrent.
 */
package unnamed;

public final class ReporterHolder {

    public static final ErrorReporter DEFAULT = new ConfigHolder(null);

    public static volatile ErrorReporter current = ReporterHolder.DEFAULT;

    public static ErrorReporter getCurrent() {
        return current;
    }
}
