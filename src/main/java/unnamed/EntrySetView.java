/*
 * Presents the entries of a BackingMap as a set. Size, membership, iteration, removal and clearing
 * all go straight to the backing map, so changes through either side show in the other. Adding
 * throws UnsupportedOperationException. removeAll and retainAll call checkIsMutable before the
 * inherited bulk loop, so a read-only map rejects them before anything is removed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView<K, V> extends AbstractEntrySet<Map.Entry<K, V>, K, V> {
    public final BackingMap<K, V> backing;

    public EntrySetView(BackingMap<K, V> backing) {
        super();
        this.backing = backing;
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public boolean contains(Map.Entry<? extends K, ? extends V> element) {
        return backing.containsEntry(element);
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        return backing.containsAllEntries(elements);
    }

    @Override
    public boolean add(Map.Entry<K, V> element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return backing.entryIterator();
    }

    @Override
    public boolean remove(Map.Entry<K, V> element) {
        return backing.removeEntry(element);
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
