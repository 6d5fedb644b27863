/*
 * Immutable holder of a label, a value and an enabled flag. All three are set once by the
 * constructor and read through getters, and the constructor performs no null checks on the
 * strings.
 */
package unnamed;

public final class ModelInfo {
    public final String label;
    public final String value;
    public final boolean enabled;
    
    public ModelInfo(final String label, final String value, final boolean unusedFlag, final int unusedNumber, final boolean enabled) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
    }
    
    public final String getLabel() {
        return this.label;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
}
