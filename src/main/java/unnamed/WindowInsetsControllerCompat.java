/*
 * Sets system bar appearance and shows insets through one API. When built from a Window and a
 * View, it picks an implementation by SDK level, and every public method forwards to that
 * implementation. The older implementations toggle bits in window flags and in the decor view's
 * system UI visibility. The API 30 implementation calls WindowInsetsController and, when it holds
 * a Window, mirrors the same bits into system UI visibility. Show requests containing type 8 go to
 * InsetsHelper.showKeyboard rather than to the platform.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    /**
     * Assigned once in a constructor; each public method delegates to it.
     */
    public final ControllerImpl impl;

    /**
     * Base whose setAppearanceLightStatusBars does nothing, so subclasses that don't override it,
     * such as ControllerImplApi21, inherit that no-op.
     */
    public static class ControllerImpl {
        public ControllerImpl() {
        }

        public void setAppearanceLightStatusBars(boolean z) {
        }

        public void setAppearanceLightNavigationBars(boolean z) {
            throw null;
        }

        public void showInsets(int i) {
            throw null;
        }
    }

    public static class ControllerImplBase extends ControllerImpl {
        public final InsetsHelper insetsHelper;
        public final Window window;

        public ControllerImplBase(Window window, InsetsHelper insetsHelper) {
            this.window = window;
            this.insetsHelper = insetsHelper;
        }

        /**
         * Tests bits 1, 2, 4 up to 256 one at a time and applies each set bit separately. For
         * example, i = 9 calls applyShowType(1) and then applyShowType(8). Bits above 256 are
         * ignored.
         */
        public void showInsets(int i) {
            int i2 = 1;
            while (i2 <= 256) {
                if ((i & i2) != 0) {
                    applyShowType(i2);
                }
                i2 <<= 1;
            }
        }

        /**
         * Takes a single bit. Type 1 clears system UI bit 4 and window flag 1024, type 2 clears
         * system UI bit 2, and type 8 shows the keyboard. Any other bit, such as 4, has no effect.
         */
        public final void applyShowType(int i) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 8) {
                        this.insetsHelper.showKeyboard();
                        return;
                    }
                    return;
                }
                clearSystemUiFlags(2);
            } else {
                clearSystemUiFlags(4);
                clearWindowFlags(1024);
            }
        }

        public void clearWindowFlags(int i) {
            this.window.clearFlags(i);
        }

        public void addWindowFlags(int i) {
            this.window.addFlags(i);
        }

        public void clearSystemUiFlags(int i) {
            View decorView = this.window.getDecorView();
            // Clears only the bits in i and keeps the rest. For example, a current value of 0x12
            // with i = 0x10 gives 0x02.
            decorView.setSystemUiVisibility(~i & decorView.getSystemUiVisibility());
        }

        public void addSystemUiFlags(int i) {
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
        }
    }

    public static class ControllerImplApi21 extends ControllerImplBase {
        public ControllerImplApi21(Window window, InsetsHelper insetsHelper) {
            super(window, insetsHelper);
        }

        /**
         * true clears window flag 67108864, adds the Integer.MIN_VALUE window flag and sets system
         * UI bit 8192. false only clears bit 8192 and leaves window flags untouched.
         */
        public void setAppearanceLightNavigationBars(boolean z) {
            if (z) {
                clearWindowFlags(67108864);
                addWindowFlags(Integer.MIN_VALUE);
                addSystemUiFlags(8192);
                return;
            }
            clearSystemUiFlags(8192);
        }
    }

    public static class ControllerImplApi26 extends ControllerImplApi21 {
        public ControllerImplApi26(Window window, InsetsHelper insetsHelper) {
            super(window, insetsHelper);
        }

        /**
         * Same pattern as the navigation method, using window flag 134217728 and system UI bit 16.
         */
        public void setAppearanceLightStatusBars(boolean z) {
            if (z) {
                clearWindowFlags(134217728);
                addWindowFlags(Integer.MIN_VALUE);
                addSystemUiFlags(16);
                return;
            }
            clearSystemUiFlags(16);
        }
    }

    public static class ControllerImplApi30 extends ControllerImpl {
        public final WindowInsetsControllerCompat compat;
        public final ListenerRegistry<Object, WindowInsetsController.OnControllableInsetsChangedListener> controllableInsetsListeners = new ListenerRegistry<>();
        public final InsetsHelper insetsHelper;
        public final WindowInsetsController insetsController;
        /**
         * Null when built from a bare WindowInsetsController. The system UI helpers below
         * dereference it, so every call to them sits behind a null check.
         */
        public Window window;

        public ControllerImplApi30(Window window, WindowInsetsControllerCompat windowInsetsControllerCompat, InsetsHelper insetsHelper) {
            this(window.getInsetsController(), windowInsetsControllerCompat, insetsHelper);
            // Assigned after the delegating constructor because this(...) must come first. The
            // window must already have an insets controller.
            this.window = window;
        }

        public ControllerImplApi30(WindowInsetsController windowInsetsController, WindowInsetsControllerCompat windowInsetsControllerCompat, InsetsHelper insetsHelper) {
            this.insetsController = windowInsetsController;
            this.compat = windowInsetsControllerCompat;
            this.insetsHelper = insetsHelper;
        }

        public void setAppearanceLightStatusBars(boolean z) {
            if (z) {
                if (this.window != null) {
                    addSystemUiFlags(16);
                }
                // setSystemBarsAppearance changes only the bits in its mask: (16, 16) sets bit 16
                // and (0, 16) clears it.
                this.insetsController.setSystemBarsAppearance(16, 16);
                return;
            }
            if (this.window != null) {
                clearSystemUiFlags(16);
            }
            this.insetsController.setSystemBarsAppearance(0, 16);
        }

        public void setAppearanceLightNavigationBars(boolean z) {
            if (z) {
                if (this.window != null) {
                    addSystemUiFlags(8192);
                }
                this.insetsController.setSystemBarsAppearance(8, 8);
                return;
            }
            if (this.window != null) {
                clearSystemUiFlags(8192);
            }
            this.insetsController.setSystemBarsAppearance(0, 8);
        }

        public void showInsets(int i) {
            if ((i & 8) != 0) {
                this.insetsHelper.showKeyboard();
            }
            // i & -9 clears bit 8 so the keyboard type is not passed to show. For example, i = 9
            // shows type 1 only.
            this.insetsController.show(i & -9);
        }

        public void addSystemUiFlags(int i) {
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
        }

        public void clearSystemUiFlags(int i) {
            View decorView = this.window.getDecorView();
            // (i ^ -1) equals ~i, so this matches the base class clearing.
            decorView.setSystemUiVisibility((i ^ -1) & decorView.getSystemUiVisibility());
        }
    }

    @Deprecated
    public static WindowInsetsControllerCompat wrap(WindowInsetsController windowInsetsController) {
        return new WindowInsetsControllerCompat(windowInsetsController);
    }

    @Deprecated
    public WindowInsetsControllerCompat(WindowInsetsController windowInsetsController) {
        this.impl = new ControllerImplApi30(windowInsetsController, this, new InsetsHelper(windowInsetsController));
    }

    public WindowInsetsControllerCompat(Window window, View view) {
        InsetsHelper insetsHelper = new InsetsHelper(view);
        // SDK 30 and up uses the platform controller, 26 to 29 adds status bar handling, and
        // anything lower uses the Api21 variant, whose status bar call does nothing.
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            this.impl = new ControllerImplApi30(window, this, insetsHelper);
        } else if (i >= 26) {
            this.impl = new ControllerImplApi26(window, insetsHelper);
        } else {
            this.impl = new ControllerImplApi21(window, insetsHelper);
        }
    }

    public void setAppearanceLightStatusBars(boolean z) {
        this.impl.setAppearanceLightStatusBars(z);
    }

    public void setAppearanceLightNavigationBars(boolean z) {
        this.impl.setAppearanceLightNavigationBars(z);
    }

    public void showInsets(int i) {
        this.impl.showInsets(i);
    }
}
