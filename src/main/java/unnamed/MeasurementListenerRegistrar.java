/*
 * Callback that, when run, registers a measurement event listener on the service of a Firebase
 * client, passing the client and true to its base.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

/**
 * An {@link ActivityCallbackBase} that attaches an event listener to Analytics.
 */
public final class MeasurementListenerRegistrar extends ActivityCallbackBase {

  public final MeasurementEventListener listener;
  public final FirebaseClient measurementEvent;

  public MeasurementListenerRegistrar(FirebaseClient measurementEvent,
      MeasurementEventListener listener) {
    super(measurementEvent, true);
    this.listener = listener;
    this.measurementEvent =
        Objects.requireNonNull(measurementEvent);
  }

  @Override
  public final void register() throws RemoteException {
    // The service is checked for null before the remote call, which may throw RemoteException.
    GoogleServices.checkNotNull(measurementEvent.getService())
        .registerOnMeasurementEventListener(listener);
  }
}
