package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a sequence so that only the first iterator call succeeds. The atomic swap keeps this true
 * across threads, and every later call throws.
 */
public final class de0<T> implements Sequence<T> {
   public final AtomicReference<Sequence<T>> a;

   @SuppressWarnings("unchecked")
   public de0(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      this.a = new AtomicReference<Sequence<T>>((Sequence<T>)sequence);
   }

   @Override
   public Iterator<T> iterator() {
      // hands out the wrapped sequence once, then leaves the reference empty
      Sequence<T> current = this.a.getAndSet(null);
      if (current != null) {
         return current.iterator();
      } else {
         throw new IllegalStateException("This sequence can be consumed only once.");
      }
   }
}
