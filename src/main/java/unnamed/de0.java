package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a sequence so that only the first iterator call succeeds. The atomic swap keeps this true
 * across threads, and every later call throws.
 */
public final class de0<T> implements r94<T> {
   public final AtomicReference<r94<T>> a;

   @SuppressWarnings("unchecked")
   public de0(r94<? extends T> sequence) {
      q12.e(sequence, "sequence");
      this.a = new AtomicReference<r94<T>>((r94<T>)sequence);
   }

   @Override
   public Iterator<T> iterator() {
      // hands out the wrapped sequence once, then leaves the reference empty
      r94<T> current = this.a.getAndSet(null);
      if (current != null) {
         return current.iterator();
      } else {
         throw new IllegalStateException("This sequence can be consumed only once.");
      }
   }
}
