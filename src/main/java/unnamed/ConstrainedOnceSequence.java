/*
 * Wraps a sequence so that only the first iterator() call receives its iterator; the atomic swap
 * to null makes any later call, even a concurrent one, throw IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConstrainedOnceSequence<T> implements Sequence<T> {
   public final AtomicReference<Sequence<T>> sequenceRef;

   @SuppressWarnings("unchecked")
   public ConstrainedOnceSequence(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      // The cast only widens the element type; a sequence is only read from, never written to.
      this.sequenceRef = new AtomicReference<Sequence<T>>((Sequence<T>)sequence);
   }

   @Override
   public Iterator<T> iterator() {
      // hands out the wrapped sequence once, then leaves the reference empty
      Sequence<T> current = this.sequenceRef.getAndSet(null);
      if (current != null) {
         return current.iterator();
      } else {
         throw new IllegalStateException("This sequence can be consumed only once.");
      }
   }
}
