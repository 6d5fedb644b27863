/*
 * Supplies a transport that sends machine learning SDK events as proto-encoded byte arrays through
 * the data transport library.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

public final class MlTransportSupplier implements Provider {
    public final TransportFactory transportSource;

    public MlTransportSupplier(TransportFactory transportSource) {
        this.transportSource = transportSource;
    }

    @Override
    public final Object get() {
        // Each get call asks the factory again and creates a fresh payload transformer; nothing is
        // cached here.
        return this.transportSource.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), new MlPayloadTransformer());
    }
}
