package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Stores string value sets under string keys, returns them as lists, and registers listeners.
 */
public interface ConfigStore {
    List<String> getValues(String key);

    void register(ConfigListener listener);

    void setValues(String key, Set<String> values);
}
