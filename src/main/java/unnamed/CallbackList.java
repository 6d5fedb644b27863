/*
 * Holds pooling-container release listeners and calls onRelease on every one of them, the most
 * recently added first.
 */
package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class CallbackList {
   public final ArrayList<PoolingContainerListener> callbacks = new ArrayList<>();

   public final void invokeAll() {
      // getLastIndex is -1 for an empty list, so nothing runs then.
      for(int i = CollectionsKt.getLastIndex(this.callbacks); -1 < i; --i) {
         this.callbacks.get(i).onRelease();
      }

   }
}
