/*
 * Observable base whose toObservable wraps makeSafe's result in a RefCountObservable. makeSafe
 * swaps a PublishSourceHolder for a PublishObservable over its publish source and otherwise
 * returns itself.
 */
package unnamed;

public abstract class SafeObservable<T> extends Observable2<T> {

  public abstract void subscribeActual(Receiver<? super Disposable> observer);

  public final SafeObservable<T> makeSafe() {
    if (this instanceof PublishSourceHolder) {
      return ObservableHooks.onConnectableAssembly(new PublishObservable(((PublishSourceHolder) this).getPublishSource()));
    }
    return this;
  }

  public Observable2<T> toObservable() {
    return ObservableHooks.onObservableAssembly(new RefCountObservable<>(makeSafe()));
  }
}
