/*
 * Sets a view's four edges in one platform call, and stops trying once the device turns out to
 * lack that method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsCompatImpl extends ViewBoundsCompatBase {
    /**
     * Shared by every instance, so one failure turns the native path off for the whole process.
     */
    public static boolean useNativeBounds = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setBounds(View view, int i, int i2, int i3, int i4) {
        // Once the flag is false, this method changes nothing.
        if (useNativeBounds) {
            try {
                Api17Helper.setBounds(view, i, i2, i3, i4);
            } catch (NoSuchMethodError unused) {
                // the method is missing on this device, so it is not tried again
                useNativeBounds = false;
            }
        }
    }

    public static class Api17Helper {
        public static void setBounds(View view, int i, int i2, int i3, int i4) {
            // The arguments are passed in left, top, right, bottom order.
            view.setLeftTopRightBottom(i, i2, i3, i4);
        }
    }
}
