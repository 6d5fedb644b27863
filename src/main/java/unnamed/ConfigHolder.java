/*
 * Holds nothing: its constructor ignores the config source it is given.
 */
package unnamed;

public final class ConfigHolder implements ErrorReporter {
    public ConfigHolder(ConfigSource configSource) {
    }
}
