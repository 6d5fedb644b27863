package unnamed;

import java.util.ArrayList;

public final class CallbackList {
   public final ArrayList<Callback> callbacks = new ArrayList<>();

   /**
    * Runs from the last index down to 0, so later-added callbacks run first.
    */
   public final void invokeAll() {
      for(int i = EmptyLists.getLastIndex(this.callbacks); -1 < i; --i) {
         this.callbacks.get(i).invoke();
      }

   }
}
