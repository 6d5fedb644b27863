/*
 * Read-only entry set over a ReadOnlyMap, whose entries are kept in an array together with a
 * separate size. Iteration and copying into an array go through the list built by createAsList,
 * while membership is checked against the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ReadOnlyCollection {
  public final transient ReadOnlyMap map;
  public final transient Object[] entries;
  public final transient int size;

  public static int getSize(ImmutableEntrySet entrySet) {
    return entrySet.size;
  }

  public static Object[] getEntries(ImmutableEntrySet entrySet) {
    return entrySet.entries;
  }

  public ImmutableEntrySet(ReadOnlyMap map, Object[] entries, int offset, int size) {
    this.map = map;
    this.entries = entries;
    this.size = size;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    return this.asList().copyIntoArray(dst, offset);
  }

  @Override
  public final boolean contains(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry<?, ?>) object;
      Object key = entry.getKey();
      Object value = entry.getValue();
      // An entry counts as contained only when its value is non-null and equals the map's value
      // for its key, so an entry with a null value is never contained.
      return value != null && value.equals(this.map.get(key));
    }
    return false;
  }

  @Override
  public final Iterator iterator() {
    return this.asList().listIterator(0);
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final ReadOnlyList createAsList() {
    return new EntryAsList(this);
  }
}
