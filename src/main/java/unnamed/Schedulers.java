/*
 * Supplies the main-thread Scheduler, a HandlerScheduler on the main Looper. Both creation and
 * lookup pass through SchedulerHooks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class Schedulers {
  /**
   * The callable defers touching MainThreadHolder, and so creating its Handler, until
   * initMainScheduler calls it.
   */
  public static final Scheduler SCHEDULER = SchedulerHooks.initMainScheduler(new Callable<Scheduler>() {
    @Override
    public Scheduler call() throws Exception {
      return MainThreadHolder.MAIN_SCHEDULER;
    }
  });

  public static Scheduler getMainScheduler() {
    // Each call routes the stored scheduler through applyMainScheduler, so that hook decides what
    // callers get.
    return SchedulerHooks.applyMainScheduler(SCHEDULER);
  }

  public static final class MainThreadHolder {
    /**
     * Built on first access to MainThreadHolder. The false argument is passed through to
     * HandlerScheduler unchanged.
     */
    public static final Scheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
