/*
 * Source that accepts an RxJava observer of T or of any supertype of T.
 */
package unnamed;

import io.reactivex.Observer;

public interface ObservableSource<T> {
    void addObserver(Observer<? super T> observer);
}
