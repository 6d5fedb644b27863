package unnamed;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

/**
 * Gives a proto value plus whether a value is present.
 */
public interface PreferencesAccessor {
    ProtoSyntax getProto();
    boolean hasValue();
}
