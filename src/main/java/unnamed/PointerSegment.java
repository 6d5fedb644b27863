/*
 * A linked segment whose state is one packed atomic int. The upper 16 bits hold the pointer count,
 * so each pointer adds 65536, and the lower bits hold a separate count. When the whole value
 * equals getMaxSlots (no pointers, and the lower count at the slot total), a non-tail segment
 * counts as removed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class PointerSegment<S extends PointerSegment<S>> extends Segment<S> implements Interruptible {
    // Upper 16 bits of the counter hold the pointer count.
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class, "cleanedAndPointers$volatile");
    private volatile int cleanedAndPointers$volatile;
    public final long segmentId;

    public abstract int getMaxSlots();

    public abstract void onCancellation(int index, Throwable th, CoroutineContext coroutineContext);

    public PointerSegment(long segmentId, S prev, int pointers) {
        super(prev);
        this.segmentId = segmentId;
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public static final AtomicIntegerFieldUpdater getUpdater() {
        return cleanedAndPointersUpdater;
    }

    @Override
    public boolean isRemoved() {
        return getUpdater().get(this) == getMaxSlots() && !isTail();
    }

    public final boolean tryRelease() {
        // Drops one pointer. For example, with maxSlots 32, one pointer and a lower count of 32,
        // the value goes from 65568 to 32, so this returns true unless the segment is the tail.
        return getUpdater().addAndGet(this, -65536) == getMaxSlots() && !isTail();
    }

    public final void incrementPointers() {
        // Adds 1 to the lower count and calls remove() once the value reaches getMaxSlots.
        if (getUpdater().incrementAndGet(this) == getMaxSlots()) {
            remove();
        }
    }

    public final boolean tryIncrementPointers() {
        AtomicIntegerFieldUpdater updater = getUpdater();
        while (true) {
            int i = updater.get(this);
            // This CAS loop refuses to add a pointer to a removed segment, and retries when
            // another thread changed the value in between.
            if (i == getMaxSlots() && !isTail()) {
                return false;
            }
            if (updater.compareAndSet(this, i, i + 65536)) {
                return true;
            }
        }
    }
}
