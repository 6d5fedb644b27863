/*
 * Loads data for one request from a local source first and falls back to a remote source when the
 * local load fails, reporting each failure to Crashlytics. execute starts the local load with the
 * current request count as its id. The two listeners route outcomes to the caller's
 * ResultCallback3, passing true for remote success and false for local success. A remote result is
 * saved through the loader before the callback sees it, and a remote failure ends the request with
 * onError.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

public final class DualListenerRequest<T> extends BaseRequest<T> {

  public final DataLoader<T> method;
  public ResultCallback3<? super T> listener;
  public final OnLoadListener<T> localListener;
  public final OnLoadListener<T> remoteListener;
  /**
   * Request id counter; execute increments it under the instance lock after each start.
   */
  public long requestCount;

  public DualListenerRequest(DataLoader<T> method, ResultCallback3<? super T> listener) {
    super(method, listener);

    Intrinsics.checkNotNullParameter((Object) method, "method");
    Intrinsics.checkNotNullParameter((Object) listener, "listener");

    this.method = method;
    this.listener = listener;

    // Remote outcomes end the chain, with no further fallback after this listener.
    this.remoteListener = new OnLoadListener<T>() {
      @Override
      public void onResult(long requestId, T result) {
        Logger2.INSTANCE.info("Remote listener on success");
        // Saving first means the loader stores the result before the caller is notified.
        getMethod().saveResult(requestId, result);
        getListener().onSuccess(result, true);
      }

      @Override
      public void onFailure(long requestId, Throwable error) {
        Logger2.INSTANCE.warn("Remote listener on error");
        DualListenerRequest.reportError(DualListenerRequest.this, error);
        DualListenerRequest.this.getListener().onError(error, false);
      }
    };

    this.localListener = new OnLoadListener<T>() {
      @Override
      public void onResult(long requestId, T result) {
        Logger2.INSTANCE.info("Local listener on success");
        getListener().onSuccess(result, false);
      }

      // Local load failed: fall back to the remote source.
      @Override
      public void onFailure(long requestId, Throwable error) {
        Logger2.INSTANCE.warn("Local listener on error");
        reportError(DualListenerRequest.this, error);
        getMethod().loadRemote(requestId, getRemoteListener(DualListenerRequest.this));
      }
    };

  }

  @Override
  public void execute() {
    // Passes the count before it is incremented, so the first execute uses id 0 and the second
    // uses 1; the same id travels on to loadRemote and saveResult.
    getMethod().loadLocal(requestCount, this.localListener);
    synchronized (this) {
      ++this.requestCount;
    }
  }

  public static final void reportError(DualListenerRequest request, Throwable throwable) {
    request.recordException(throwable);
  }

  public static final OnLoadListener getRemoteListener(DualListenerRequest request) {
    return request.remoteListener;
  }

  private final void recordException(Throwable throwable) {
    // A null throwable is ignored rather than sent to Crashlytics.
    if (throwable != null) {
      FirebaseCrashlytics
          .getInstance()
          .recordException(throwable);
    }
  }

  public DataLoader<T> getMethod() {
    return this.method;
  }

  public ResultCallback3<T> getListener() {
    return (ResultCallback3<T>) this.listener;
  }
}
