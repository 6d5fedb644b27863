/*
 * Coroutine event loop tied to the thread given at construction, which getThread returns.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadEventLoop extends EventLoopImplBase {
  public final Thread thread;

  public ThreadEventLoop(Thread thread) {
    this.thread = thread;
  }

  @Override
  public Thread getThread() {
    return thread;
  }
}
