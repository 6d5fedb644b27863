/*
 * Runs tasks for a task scheduler. The thread first takes a permit from the scheduler's semaphore,
 * then drains a blocking queue of tasks. When the queue is empty it waits up to 30 seconds on its
 * own lock. If the queue is still empty afterwards, it quits: it returns the permit and clears its
 * slot as the scheduler's worker or network thread. notifyWorker ends that wait early.
 */
package unnamed;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {
    public final TaskScheduler scheduler;
    public final BlockingQueue queue;
    public final Object lock;
    /**
     * Guarded by the scheduler's lock. The flag makes quit run its body once, since run can call
     * quit both on the idle path and again in finally.
     */
    public boolean terminated = false;

    public SchedulerThread(TaskScheduler scheduler, String schedulerName, BlockingQueue taskBlockingQueue) {
        super();
        Objects.requireNonNull(scheduler);
        this.scheduler = scheduler;
        GoogleServices.checkNotNull(schedulerName);
        GoogleServices.checkNotNull(taskBlockingQueue);
        this.lock = new Object();
        this.queue = taskBlockingQueue;
        setName(schedulerName);
    }

    public final void notifyWorker() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    /**
     * Releasing the permit and notifying under the scheduler lock lets a thread blocked on the
     * semaphore or on that lock proceed once this thread's slot is cleared.
     */
    public final void quit() {
        synchronized (scheduler.getLock()) {
            if (!terminated) {
                scheduler.getSemaphore().release();
                scheduler.getLock().notifyAll();
                if (this == scheduler.getWorkerThread()) {
                    scheduler.setWorkerThread(null);
                } else if (this == scheduler.getNetworkThread()) {
                    scheduler.setNetworkThread(null);
                } else {
                    scheduler.services.getLogger().error().log("Current scheduler thread is neither worker nor network");
                }
                terminated = true;
            }
        }
    }

    public final void logInterruption(InterruptedException interruptedException) {
        scheduler.services.getLogger().warning().logWithArg(String.valueOf(getName()).concat(" was interrupted"), interruptedException);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Keeps retrying after interrupts and only logs them, so the thread never goes on to run
        // tasks without a permit.
        while (!acquired) {
            try {
                scheduler.getSemaphore().acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterruption(e);
            }
        }
        try {
            // The starting priority is kept so high-priority tasks run at it. Other tasks run at
            // 10, a lower priority on Android.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                ScheduledTask nextTask = (ScheduledTask) queue.poll();
                if (nextTask != null) {
                    Process.setThreadPriority(true != nextTask.highPriority ? 10 : threadPriority);
                    nextTask.run();
                } else {
                    // The queue is checked again under the worker lock, so a task queued after
                    // poll is still seen here. A task queued later ends the wait only through
                    // notifyWorker or the timeout.
                    synchronized (lock) {
                        if (queue.peek() == null) {
                            scheduler.onQueueEmpty();
                            try {
                                lock.wait(30000L);
                            } catch (InterruptedException e) {
                                logInterruption(e);
                            }
                        }
                    }
                    // A final check under the scheduler lock before quitting means a task queued
                    // during the wait is still run, and the loop continues.
                    synchronized (scheduler.getLock()) {
                        if (queue.peek() == null) {
                            quit();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit and the thread slot are released. If
            // quit already ran, this call does nothing.
            quit();
        }
    }
}
