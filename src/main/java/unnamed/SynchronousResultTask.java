/*
 * Runnable that stores a config value, looked up for the source owner's id and TASK_FLAG, into a
 * shared AtomicReference. It then wakes a thread waiting on that same reference.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SynchronousResultTask implements Runnable {
  public final AtomicReference result;
  public final TaskSource source;

  public SynchronousResultTask(TaskSource taskSource, AtomicReference atomicReference) {
    this.result = atomicReference;
    this.source = Objects.requireNonNull(taskSource);
  }

  @Override
  public final void run() {
    AtomicReference lock = this.result;
    // notify needs this monitor, and a waiting thread must wait on the same reference object.
    synchronized (lock) {
      try {
        AtomicReference target = this.result;
        TaskSource taskSource = this.source;
        target.set(taskSource.owner.config().getValue(taskSource.owner.identity().getId(), Constants.TASK_FLAG));
      }
      finally {
        // Placed in finally, so a waiter is woken even if the lookup throws and the reference is
        // left unchanged.
        this.result.notify();
      }
    }
  }
}
