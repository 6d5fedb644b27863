/*
 * Runs an abstract run() on a main-looper Handler after a delay, and records when it was scheduled
 * so callers can tell whether it is still pending. A single handler is shared by every instance
 * and created on first use with double-checked locking over a volatile field. Each schedule call
 * first cancels the earlier post.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
	public static volatile Handler sharedHandler;
	public final Runnable task;
	public final MeasurementHost app;
	public volatile long scheduledAt;

	public DelayedTask(MeasurementHost app) {
		GoogleServices.checkNotNull(app);
		this.app = app;
		this.task = new DelayedTaskRunnable(this, app);
	}

	public final void schedule(long delayMillis) {
		this.cancel();
		// A negative delay leaves the task cancelled, with scheduledAt at 0.
		if (delayMillis >= 0L) {
			this.scheduledAt = this.app.getClock().currentTimeMillis();
			// postDelayed returns false when the looper is exiting. Only a log follows, and
			// scheduledAt stays set.
			if (!this.getHandler().postDelayed(this.task, delayMillis)) {
				this.app.getLog().error().log("Failed to schedule delayed post. time", delayMillis);
			}
		}
	}

	public final boolean isScheduled() {
		return this.scheduledAt != 0L;
	}

	public final void cancel() {
		this.scheduledAt = 0L;
		this.getHandler().removeCallbacks(this.task);
	}

	// Only clears the schedule time; a posted callback is left in place.
	public final void clearScheduledTime(long delayMillis) {
		this.scheduledAt = 0L;
	}

	public abstract void run();

	// Lazily creates one main-looper handler shared by all tasks.
	public final Handler getHandler() {
		Handler handler;
		if(sharedHandler != null) {
			return sharedHandler;
		}

		synchronized(DelayedTask.class) {
			if(sharedHandler == null) {
				sharedHandler = new LooperHandler(this.app.getContext().getMainLooper());
			}

			handler = sharedHandler;
		}

		return handler;
	}
}
