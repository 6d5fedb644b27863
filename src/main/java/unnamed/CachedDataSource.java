/*
 * Builds a LiveDataAdapter over DataDefaults.getDefault(), ignoring the marker argument.
 */
package unnamed;

public final class CachedDataSource extends LiveDataAdapter implements ProtoDispatch {
    public CachedDataSource(CreationMarker marker) {
        super(DataDefaults.getDefault());
    }
}
