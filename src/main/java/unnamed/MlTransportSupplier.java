package unnamed;

public final class MlTransportSupplier implements InstanceProvider {
    public final TransportSource transportSource;

    public MlTransportSupplier(TransportSource transportSource) {
        this.transportSource = transportSource;
    }

    @Override
    public final Object get() {
        return this.transportSource.getTransport("FIREBASE_ML_SDK", byte[].class, PayloadEncoding.of("proto"), new MlPayloadTransformer());
    }
}
