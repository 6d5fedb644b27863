/*
 * Keeps a FIFO of strings in memory and mirrors it to SharedPreferences under one key as a single
 * separator-joined string. create builds the queue and loads the stored contents before returning
 * it. add and remove change the deque under its lock; when the deque changed, they hand persist to
 * the executor, which writes the whole serialized queue back.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PersistentStringQueue {

  public final String key;
  public final ArrayDeque<String> queue = new ArrayDeque<>();
  public final SharedPreferences prefs;
  public final Executor executor;
  public final String separator;
  public boolean isScheduled = false;

  public PersistentStringQueue(
      SharedPreferences prefs, String key, String separator, Executor executor) {
    this.prefs = prefs;
    this.key = key;
    this.separator = separator;
    this.executor = executor;
  }

  public static PersistentStringQueue create(
      SharedPreferences prefs, String key, String separator, Executor executor) {
    PersistentStringQueue publicQueue = new PersistentStringQueue(prefs, key, separator, executor);
    publicQueue.load();
    return publicQueue;
  }

  /**
   * Adds an item to the queue. Will schedule to persist the item to shared prefs.
   *
   * @return If the item was added successfully.
   */
  public boolean add(String item) {
    // An empty item, or one containing the separator, is refused, since on load it would vanish or
    // split into several items.
    if (TextUtils.isEmpty(item) || item.contains(separator)) {
      return false;
    }
    synchronized (queue) {
      return persistIfNeeded(queue.add(item));
    }
  }

  /** Schedule to persist the {@code add} and {@code remove} changes to shared prefs. */
  public final boolean persistIfNeeded(boolean changed) {
    // Returns the change flag unchanged, so add and remove can pass their deque result straight
    // through.
    if (changed && !isScheduled) {
      schedulePersist();
    }
    return changed;
  }

  public final void load() {
    synchronized (queue) {
      queue.clear();
      String serializedQueue = prefs.getString(key, "");
      if (TextUtils.isEmpty(serializedQueue)) {
        return;
      }
      // A stored value without the separator is ignored, since serialize ends every item with it.
      if (!serializedQueue.contains(separator)) {
        return;
      }
      // The -1 limit keeps trailing empty pieces: "a,b," gives a, b and an empty string, and the
      // loop below skips the empty one.
      String[] contents = serializedQueue.split(separator, -1);
      if (contents.length == 0) {
        Log.e(
            "FirebaseMessaging",
            "Corrupted queue. Please check the queue contents and item separator provided");
      }
      for (String content : contents) {
        if (TextUtils.isEmpty(content)) {
          continue;
        }
        queue.add(content);
      }
    }
  }

  public String peek() {
    synchronized (queue) {
      return queue.peek();
    }
  }

  public boolean remove(Object item) {
    synchronized (queue) {
      return persistIfNeeded(queue.remove(item));
    }
  }

  public String serialize() {
    StringBuilder stringBuilder = new StringBuilder();
    for (String queueItem : queue) {
      stringBuilder.append(queueItem).append(separator);
    }
    return stringBuilder.toString();
  }

  public final void persist() {
    synchronized (queue) {
      // commit writes synchronously, on the executor thread that runs persist.
      prefs.edit().putString(key, serialize()).commit();
    }
  }

  public final void schedulePersist() {
    executor.execute(this::persist);
  }
}
