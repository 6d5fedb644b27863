/*
 * Backpressure operator that forwards an upstream item only while the downstream has unmet
 * requests, and hands every other item to a drop consumer. Here that consumer is the operator's
 * own empty accept, so extra items are discarded. DropSubscriber asks upstream for Long.MAX_VALUE
 * items, so the source is never slowed down. It keeps the downstream's demand in its own
 * AtomicLong value, and its done flag stops any signal after the stream has ended.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class DropOperator<T> extends BaseOperator<T, T> implements ValueConsumer<T> {
  public final ValueConsumer<? super T> selfRef;

  /**
   * Empty drop consumer: items that arrive while there is no downstream demand are discarded here.
   */
  @Override
  public void accept(T possiblyNullT) {
  }

  public DropOperator(SourceStream<T> flowable) {
    super(flowable);
    this.selfRef = this;
  }

  @Override
  public void subscribeActual(StreamSubscriber<? super T> s) {
    this.source.subscribe(new DropSubscriber<>(s, selfRef));
  }

  // Passes items on while downstream demand remains; otherwise hands them to the drop consumer.
  public static final class DropSubscriber<T> extends AtomicLong implements SourceSubscriber<T>, CancellableProgressListener {
    public CancellableProgressListener upstream;
    public boolean done;
    public final StreamSubscriber<? super T> downstream;
    public final ValueConsumer<? super T> dropConsumer;

    public DropSubscriber(StreamSubscriber<? super T> actual, ValueConsumer<? super T> onDrop) {
      this.downstream = actual;
      this.dropConsumer = onDrop;
    }

    @Override
    public void onSubscribe(CancellableProgressListener s) {
      // Only the first subscription is stored and announced downstream; setOnce decides whether a
      // later one is refused.
      if (SubscriptionChecks.setOnce(this.upstream, s)) {
        this.upstream = s;
        this.downstream.onSubscribe(this);
        s.onProgress(Long.MAX_VALUE);
      }
    }

    @Override
    public void onNext(T t) {
      if (this.done) {
        return;
      }
      // A nonzero value means the downstream still has outstanding requests, which onProgress adds
      // to.
      if (get() != 0) {
        this.downstream.onNext(t);
        RequestCounters.produced(this, 1);
        return;
      }
      try {
        this.dropConsumer.accept(t);
      } catch (Throwable ex) {
        ErrorChecks.throwIfFatal(ex);
        cancel();
        onError(ex);
      }
    }

    @Override
    public void onError(Throwable t) {
      if (this.done) {
        // Errors that arrive after the stream has ended go to the global handler instead of
        // downstream.
        GlobalErrorHandler.onError(t);
      } else {
        this.done = true;
        this.downstream.onError(t);
      }
    }

    @Override
    public void onComplete() {
      if (this.done) {
        return;
      }
      this.done = true;
      this.downstream.onComplete();
    }

    @Override
    public void onProgress(long n) {
      if (SubscriptionChecks.validate(n)) {
        RequestCounters.add(this, n);
      }
    }

    @Override
    public void cancel() {
      this.upstream.cancel();
    }
  }
}
