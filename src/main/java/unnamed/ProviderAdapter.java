/*
 * Adapts LiveDataAdapter to ProtoDispatch, seeded with the default ProtoMessageLite instance.
 */
package unnamed;

public final class ProviderAdapter extends LiveDataAdapter implements ProtoDispatch {
    public ProviderAdapter(BuilderToken token) {
        super(ProtoMessageLite.getDefaultInstance());
    }
}
