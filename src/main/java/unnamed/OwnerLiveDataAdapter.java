/*
 * LiveDataAdapter that is also a ProtoDispatch, started with the DefaultMessage default instance.
 */
package unnamed;

public final class OwnerLiveDataAdapter extends LiveDataAdapter implements ProtoDispatch {
    public OwnerLiveDataAdapter(Owner owner) {
        super(DefaultMessage.getDefaultInstance());
    }
}
