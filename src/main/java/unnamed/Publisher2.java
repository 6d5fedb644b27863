package unnamed;

/**
 * Takes a receiver of T or of any supertype of T.
 */
public interface Publisher2<T> {
    void subscribe(Receiver<? super T> receiver);
}
