/*
 * Wraps a listener for a single delivery on behalf of an owning client. dispatch passes the
 * listener to onDelivered if it is still attached and marks the proxy as used. It then detaches
 * the listener and removes the proxy from the owner's proxy collection. A second dispatch logs a
 * warning and, with the listener cleared, delivers nothing.
 */
package unnamed;

import android.util.Log;

public abstract class ListenerProxy {
   public final CallbackClient owner;

   public Object listener;

   public boolean reused;

   public ListenerProxy(CallbackClient owner, Object listener) {
      this.owner = owner;
      this.listener = listener;
      this.reused = false;
   }

   public abstract void onDelivered(Object listener);

   public abstract void onFailed();

   public final void dispatch() {
      Object currentListener;
      synchronized(this) {
         currentListener = this.listener;
         if(this.reused) {
            StringBuilder message = new StringBuilder();
            message.append("Callback proxy ");
            message.append(this.toString());
            message.append(" being reused. This is not safe.");
            Log.w("GmsClient", message.toString());
         }
      }

      // onDelivered runs outside the lock; listener may have been cleared meanwhile, which is why
      // the local copy is used.
      if(currentListener != null) {
         this.onDelivered(currentListener);
      }

      synchronized(this) {
         this.reused = true;
      }

      this.unregister();
   }

   public final void detachListener() {
      synchronized(this) {
         this.listener = null;
      }
   }

   public final void unregister() {
      this.detachListener();
      // Removal holds the lock of the owner's proxy collection itself.
      synchronized(CallbackClient.getCallbackProxies(this.owner)) {
         CallbackClient.getCallbackProxies(this.owner).remove(this);
      }
   }
}
