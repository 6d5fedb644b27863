/*
 * Helpers that attach pooling-container state to views through view tags. Each view keeps a lazily
 * created CallbackList under stateTagKey. The reset helpers run those callbacks either for a whole
 * view tree or for the direct children of a group. setFlag stores a Boolean under a separate tag
 * key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;
import androidx.customview.poolingcontainer.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {

    public final static int stateTagKey = R.id.pooling_container_listener_holder_tag;

    public final static int flagTagKey = R.id.is_pooling_container_tag;

    /**
     * getAllViews yields the view itself and all its descendants, so every level's callbacks run.
     */
    public static final void resetTree(View $this$resetTree) {
        Intrinsics.checkNotNullParameter($this$resetTree, "<this>");
        Iterator<View> it = ViewKt.getAllViews($this$resetTree).iterator();
        while (it.hasNext()) {
            getOrCreateViewState(it.next()).invokeAll();
        }
    }

    /**
     * Only direct children are visited, not the group itself or deeper descendants.
     */
    public static final void resetChildren(ViewGroup $this$resetChildren) {
        Intrinsics.checkNotNullParameter($this$resetChildren, "<this>");
        // Views without state get an empty CallbackList created and attached as a side effect of
        // the reset.
        Iterator it = ViewGroupKt.getChildren($this$resetChildren).iterator();
        while (it.hasNext()) {
            getOrCreateViewState((android.view.View) it.next()).invokeAll();
        }
    }

    /**
     * Any other object already stored under stateTagKey makes the cast throw ClassCastException.
     */
    public static final CallbackList getOrCreateViewState(View $this$getOrCreateViewState) {
        Object obj = $this$getOrCreateViewState.getTag(stateTagKey);
        if (obj == null) {
            obj = new CallbackList();
            $this$getOrCreateViewState.setTag(stateTagKey, obj);
        }
        return (CallbackList) obj;
    }

    public static final void setFlag(View $this$setFlag, boolean flag) {
        Intrinsics.checkNotNullParameter($this$setFlag, "<this>");
        // Stored as a boxed Boolean under flagTagKey.
        $this$setFlag.setTag(flagTagKey, Boolean.valueOf(flag));
    }
}
