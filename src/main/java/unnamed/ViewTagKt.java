/*
 * Stores a LifecycleOwner on a view as the tag under the view_tree_lifecycle_owner id; a null
 * owner is stored as given.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.runtime.R;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTagKt {
    public static final void setViewTag(View view, LifecycleOwner viewTreeLifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_lifecycle_owner, viewTreeLifecycleOwner);
    }
}
