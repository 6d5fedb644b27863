/*
 * Turns a press-and-hold on a view into repeated clicks. On touch down it clicks once, marks the
 * view pressed and posts repeatTask to a main-looper handler after initialDelay. Each run of
 * repeatTask reposts itself repeatInterval later and clicks again, as long as pressedView is set.
 * Up, cancel and outside actions unpress the view and clear pressedView, which makes the next
 * queued run do nothing and stops the loop.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatClickListener implements View.OnTouchListener {
    public final long initialDelay;
    public final Handler handler;
    public final long repeatInterval;
    public final View.OnClickListener clickListener;
    public View pressedView;

    public RepeatClickListener(
            long initialDelayIn,
            long repeatIntervalIn,
            View.OnClickListener clickListenerIn
    ) {
        Intrinsics.checkNotNullParameter(clickListenerIn, "clickListener");
        initialDelay = initialDelayIn;
        repeatInterval = repeatIntervalIn;
        clickListener = clickListenerIn;
        handler = new Handler(Looper.getMainLooper());
        // The check runs after the fields are assigned. Zero is accepted for both values; only a
        // negative value throws.
        if (initialDelayIn < 0L || repeatIntervalIn < 0) {
            throw new IllegalArgumentException("negative interval");
        }
    }

    /**
     * While a view is pressed, each run removes every callback tokened by that view so at most one
     * repeat stays queued, then reposts itself and clicks. For example, with an interval of 100 ms
     * a held press clicks every 100 ms after the initial delay.
     */
    public final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (RepeatClickListener.getPressedView(
                    RepeatClickListener.this
            ) != null) {
                RepeatClickListener.getHandler(
                        RepeatClickListener.this
                ).removeCallbacksAndMessages(
                        RepeatClickListener.getPressedView(
                                RepeatClickListener.this
                        )
                );
                RepeatClickListener.getHandler(
                        RepeatClickListener.this
                ).postAtTime(
                        this,
                        RepeatClickListener.getPressedView(
                                RepeatClickListener.this
                        ),
                        SystemClock.uptimeMillis()
                                + RepeatClickListener.getRepeatInterval(
                                RepeatClickListener.this
                        )
                );
                RepeatClickListener.getClickListener(
                        RepeatClickListener.this
                ).onClick(
                        RepeatClickListener.getPressedView(
                                RepeatClickListener.this
                        )
                );
            }
        }
    };

    /**
     * These static accessors give the anonymous repeatTask access to the outer instance's fields.
     */
    public static final View.OnClickListener getClickListener(RepeatClickListener repeatClickListener) {
        return repeatClickListener.clickListener;
    }

    public static final View getPressedView(RepeatClickListener repeatClickListener) {
        return repeatClickListener.pressedView;
    }

    public static final Handler getHandler(RepeatClickListener repeatClickListener) {
        return repeatClickListener.handler;
    }

    public static final long getRepeatInterval(RepeatClickListener repeatClickListener) {
        return repeatClickListener.repeatInterval;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Action 0 is ACTION_DOWN, and actions 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and
        // ACTION_OUTSIDE.
        switch (motionEvent.getAction()) {
            default:
                // Moves and any other actions are not consumed.
                return false;
            case 0:
                // Removing repeatTask whatever its token discards a repeat left over from an
                // earlier press, so each new press restarts the initial delay.
                handler.removeCallbacks(repeatTask);
                // The token used here is pressedView before it is reassigned below. The task is
                // due at the current uptime plus initialDelay, for example 500 ms after the down
                // for a delay of 500.
                handler.postAtTime(repeatTask, pressedView, SystemClock.uptimeMillis() + initialDelay);
                pressedView = view;
                if (pressedView != null) {
                    pressedView.setPressed(true);
                }
                // The first click fires at once on down, ahead of any repeat.
                clickListener.onClick(view);
                return true;
            case 1:
            case 3:
            case 4:
                // Removes the repeats that repeatTask queued with this view as token. Clearing
                // pressedView below makes any run still queued exit without clicking.
                handler.removeCallbacksAndMessages(pressedView);
                View pressedView2 = pressedView;
                if (pressedView2 != null) {
                    pressedView2.setPressed(false);
                }
                pressedView = null;
                return true;
        }
    }
}
