/*
 * A set view over the entries of the map returned by delegate(). Size, emptiness and clearing go
 * straight to that map. Bulk removal and retention first try the inherited bulk paths, and fall
 * back to element-by-element work when those throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView extends xh6
{
    @Override
    public final boolean removeAll(final Collection collection) {
        try {
            // A null collection raises NullPointerException here, before either path runs, so the
            // catch block below never receives null.
            if (collection == null) {
                throw null;
            }
            return CollectionUtils.removeAllImpl(this, collection);
        }
        catch (final UnsupportedOperationException ex) {
            return CollectionUtils.removeAllIterating(this, collection.iterator());
        }
    }
    
    public abstract Map delegate();
    
    @Override
    public final void clear() {
        this.delegate().clear();
    }
    
    @Override
    public abstract boolean contains(final Object object);
    
    @Override
    public final boolean retainAll(final Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        }
        catch (final UnsupportedOperationException ex) {
            final int size = collection.size();
            int capacity;
            // Sizes the HashSet to hold every key without rehashing at load factor 0.75. Size 2
            // gives 3, size 6 gives ceil(8.0) = 8, and sizes of 2^30 or more are capped at
            // Integer.MAX_VALUE.
            if (size < 3) {
                CollectionPreconditions.checkNonNegative(size, "expectedSize");
                capacity = size + 1;
            }
            else if (size < 1073741824) {
                capacity = (int)Math.ceil(size / 0.75);
            }
            else {
                capacity = Integer.MAX_VALUE;
            }
            final Set<Object> set = new HashSet<Object>(capacity);
            for (final Object next : collection) {
                // Only Map.Entry objects that this view contains add their key; every other
                // element is skipped.
                if (this.contains(next) && next instanceof Map.Entry) {
                    set.add(((Map.Entry)next).getKey());
                }
            }
            // Retention is applied to the key set of the multimap behind the delegate, so this
            // path requires delegate() to be a MultimapAsMap or the cast fails.
            return ((MultimapAsMap)this.delegate()).multimap.keySet().retainAll(set);
        }
    }
    
    @Override
    public final int size() {
        return this.delegate().size();
    }
    
    @Override
    public final boolean isEmpty() {
        return this.delegate().isEmpty();
    }
}
