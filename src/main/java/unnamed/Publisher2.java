/*
 * Source that pushes values of type T to the Reactive Streams Subscriber passed to subscribe.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface Publisher2<T> {
    void subscribe(Subscriber<? super T> receiver);
}
