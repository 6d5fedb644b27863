/*
 * Single-method interface for anything that reports whether it is enabled.
 */
package unnamed;

public interface FlagProvider {
    public boolean isEnabled();
}
