package unnamed;

import androidx.datastore.preferences.protobuf.MessageLite;

/**
 * Exposes a protobuf message and whether a value is present.
 */
public interface PreferencesAccessor {
    MessageLite getProto();
    boolean hasValue();
}
