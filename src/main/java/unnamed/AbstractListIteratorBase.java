package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.ListIterator;

/**
 * List iterator that does not support {@code add} or {@code set}.
 */
public abstract class AbstractListIteratorBase extends UnmodifiableIterator implements ListIterator {

    @Deprecated
    @Override
    public final void add(Object object) {
        // Always throws, and the method is final, so no subclass can make this iterator writable.
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

}
