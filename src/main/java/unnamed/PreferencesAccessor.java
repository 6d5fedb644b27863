package unnamed;

import androidx.datastore.preferences.protobuf.b0;

/**
 * Gives a proto value plus whether a value is present.
 */
public interface PreferencesAccessor {
    b0 getProto();
    boolean hasValue();
}
