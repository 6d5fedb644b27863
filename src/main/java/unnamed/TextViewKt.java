/*
 * Small helpers: one wraps a single color int in a ColorStateList used for every state, and the
 * other sets a TextView's text color, rejecting a null view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewKt {
    public static final ColorStateList colorStateList(int color) {
        ColorStateList valueOf = ColorStateList.valueOf(color);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        return valueOf;
    }

    public static final void setTextColor(TextView textView, int color) {
        Intrinsics.checkNotNullParameter(textView, "$this$setTextColor");
        textView.setTextColor(color);
    }
}
