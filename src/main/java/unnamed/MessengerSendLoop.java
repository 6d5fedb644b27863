/*
 * Drains an IPC client's request queue and sends each request over an Android Messenger. Each turn
 * holds the client's lock while it checks the state, takes one request, records it in
 * pendingRequests under its id and schedules a 30-second TimeoutTask. The message is built and
 * sent after the lock is released. A RemoteException calls client.fail, and the next turn's state
 * check decides whether to go on.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MessengerSendLoop implements Runnable {

  /**
   * Shared with other code that locks on it, so queue, state and pending-map changes are
   * serialized.
   */
  public final IpcClient client;

  public MessengerSendLoop(IpcClient client) {
    this.client = client;
  }

  // Sends queued requests until the queue is empty or the client leaves state 2.
  @Override
  public final void run() {
    while (true) {
      IpcRequest r;
      synchronized (client) {
        if (client.state != 2) {
          return; // terminate loop
        }
        if (client.requestQueue.isEmpty()) {
          // An empty queue stops the client before the loop returns.
          client.stop();
          return; // terminate loop
        }
        r = (IpcRequest) client.requestQueue.poll();
        client.pendingRequests.put(r.id, r);
        // Schedule the request timeout task
        ServiceConnector.getScheduler(client.connector)
          .schedule(new TimeoutTask(client, r), 30, TimeUnit.SECONDS);
      }
      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
        Log.d("MessengerIpcClient", "Sending " + r);
      }
      ServiceConnector conn = client.connector;
      Messenger sender = client.messenger;
      int what = r.what;
      Context context = ServiceConnector.getContext(conn);
      Message msg = Message.obtain();
      msg.what = what;
      // arg1 carries the request id, the same key it was stored under in pendingRequests.
      msg.arg1 = r.id;
      // replyTo is the client's own messenger, so answers come back to it; the message is sent
      // through client.sender.
      msg.replyTo = sender;
      Bundle b = new Bundle();
      // The bundle wraps the caller's data together with the one-way flag and the calling package
      // name.
      b.putBoolean("oneWay", r.isOneWay());
      b.putString("pkg", context.getPackageName());
      b.putBundle("data", r.data);
      msg.setData(b);
      try {
        client.sender.send(msg);
      } catch (RemoteException e) {
        // The RemoteException text is passed to fail with code 2.
        client.fail(2, e.getMessage());
      }
    }
  }
}
