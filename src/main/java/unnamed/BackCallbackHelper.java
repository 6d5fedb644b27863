/*
 * Connects a MaterialBackHandler to the platform back-invoked dispatcher found from a view. The
 * constructor picks a strategy by SDK level once through createImpl. register and registerOverlay
 * go through dispatchRegister to that strategy with a priority flag, and unregister removes the
 * callback again. The API 33 strategy keeps the one platform callback it registered, which blocks
 * double registration and lets the API 34 subclass drop progress events after unregistering. On
 * API 33 only the invoke reaches the handler; API 34 also forwards start, progress and cancel as
 * BackEventCompat objects.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

/**
 * Registers a MaterialBackHandler with the view's back-invoked dispatcher. Below API 33 impl is
 * null, so register, registerOverlay and unregister do nothing and isSupported returns false.
 */
public final class BackCallbackHelper {

    /**
     * Chosen once at construction and never changed, so support is fixed for this helper's
     * lifetime.
     */
    public final BackCallbackHelper.BackCallbackImpl impl;
    public final MaterialBackHandler callback;
    public final View view;

    public BackCallbackHelper(MaterialBackHandler callback, View view) {
        this.impl = BackCallbackHelper.createImpl();
        this.callback = callback;
        this.view = view;
    }

    /**
     * For a view that is its own back handler, the same object serves as both callback and view.
     */
    public <T extends View & MaterialBackHandler> BackCallbackHelper(T viewWithListener) {
        this(viewWithListener, viewWithListener);
    }

    public static BackCallbackHelper.BackCallbackImpl createImpl() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK 34 and up gets the animation-aware callback, 33 gets invoke-only, and anything older
        // gets null; for example SDK 30 gives null, so isSupported() is false.
        if (sdk >= 34) {
            return new BackCallbackApi34();
        }
        return sdk >= 33 ? new BackCallbackApi33() : null;
    }

    public boolean isSupported() {
        return this.impl != null;
    }

    public void register() {
        this.dispatchRegister(false);
    }

    /**
     * In the API 33 strategy, true maps to PRIORITY_OVERLAY and false to PRIORITY_DEFAULT.
     */
    public final void dispatchRegister(boolean overlay) {
        if (this.impl != null) {
            this.impl.register(this.callback, this.view, overlay);
        }
    }

    public void registerOverlay() {
        this.dispatchRegister(true);
    }

    public void unregister() {
        if (this.impl != null) {
            this.impl.unregister(this.view);
        }
    }

    public interface BackCallbackImpl {
        void register(MaterialBackHandler callback, View view, boolean overlay);

        void unregister(View view);
    }

    public static class BackCallbackApi33 implements BackCallbackHelper.BackCallbackImpl {
        /**
         * The registered platform callback, or null when none is registered; it is the strategy's
         * only state.
         */
        public OnBackInvokedCallback callback;

        public BackCallbackApi33() {
        }

        @Override
        public void register(MaterialBackHandler callback, View view, boolean overlay) {
            // A second register while one is held does nothing, so changing priority needs an
            // unregister first.
            if (this.callback == null) {
                OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
                // If no dispatcher is found, the field stays null, so a later register call can
                // try again.
                if (dispatcher != null) {
                    // The assignment inside the argument stores the instance so unregister can
                    // hand the same one back.
                    dispatcher.registerOnBackInvokedCallback(overlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.callback = this.createCallback(callback));
                }
            }
        }

        @Override
        public void unregister(View view) {
            if (this.callback != null) {
                OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
                // Without a dispatcher the field is kept, so the callback still counts as
                // registered.
                if (dispatcher != null) {
                    dispatcher.unregisterOnBackInvokedCallback(this.callback);
                    this.callback = null;
                }
            }
        }

        /**
         * Overridden on API 34 to return a callback that also reports back progress.
         */
        public OnBackInvokedCallback createCallback(MaterialBackHandler callback) {
            return callback::handleBackInvoked;
        }

        public boolean isRegistered() {
            return this.callback != null;
        }
    }

    public static class BackCallbackApi34 extends BackCallbackApi33 {
        public BackCallbackApi34() {
        }

        @Override
        public OnBackInvokedCallback createCallback(MaterialBackHandler listener) {
            return new OnBackAnimationCallback() {
                public void onBackCancelled() {
                    // After unregister clears the field, late cancel, progress and start events
                    // are dropped; onBackInvoked is not gated this way.
                    if (BackCallbackApi34.this.isRegistered()) {
                        listener.cancelBackProgress();
                    }
                }

                public void onBackInvoked() {
                    listener.handleBackInvoked();
                }

                public void onBackProgressed(BackEvent backEvent) {
                    if (BackCallbackApi34.this.isRegistered()) {
                        listener.updateBackProgress(new BackEventCompat(backEvent));
                    }
                }

                public void onBackStarted(BackEvent backEvent) {
                    if (BackCallbackApi34.this.isRegistered()) {
                        listener.startBackProgress(new BackEventCompat(backEvent));
                    }
                }
            };
        }
    }
}
