package unnamed;

import android.view.View;

public final class ViewTagKt {
    /**
     * Stores the owner under TagIds.LIFECYCLE_OWNER. The owner itself is not null-checked.
     */
    public static final void setViewTag(View view, LifecycleOwner viewTreeLifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(TagIds.LIFECYCLE_OWNER, viewTreeLifecycleOwner);
    }
}
