/*
 * Caches values in a Glide LruCache under pooled keys made of a model, a width and a height. get
 * borrows a key from the shared pool only for the lookup and returns it at once. put hands its key
 * to the cache, which sends it back to the pool when the entry is evicted. The pool is static, so
 * every cache instance shares it, and each access locks it.
 */
package unnamed;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import java.util.Queue;

/**
 * A size-bounded LRU cache whose entries are keyed by a model and two dimensions.
 */
public class LruResourceCache<A, B> {
    public final LruCache<Key<A>, B> cache;

    /**
     * bitmapByteSize is passed to LruCache as its maximum size.
     */
    public LruResourceCache(long bitmapByteSize) {
        cache = new LruCache<Key<A>, B>(bitmapByteSize) {

            @Override
            public void onItemEvicted(Key<A> key, B b) {
                // Evicted keys go back to the pool, since put gives each key to the cache for as
                // long as its entry lives.
                key.recycle();
            }
        };
    }

    public B get(A model, int width, int height) {
        final Key<A> cacheKey = Key.obtain(model, width, height);
        final B result = cache.get(cacheKey);
        // The lookup key returns to the pool at once; it was needed only for equals and hashCode.
        cacheKey.recycle();
        return result;
    }

    public void put(A model, int width, int height, B b) {
        final Key<A> cacheKey = Key.obtain(model, width, height);
        // The key is not recycled here, because the cache keeps it until eviction.
        cache.put(cacheKey, b);
    }

    public static final class Key<A> {
        /**
         * Every access to POOL is synchronized on POOL itself.
         */
        public static final Queue<Key<?>> POOL = Util.createQueue(0);

        public A model;
        public int width;
        public int height;

        public static <A> Key<A> obtain(A model, int width, int height) {
            Key<A> result;
            synchronized (POOL) {
                result = (Key<A>) POOL.poll();
            }

            // An empty pool yields a fresh key.
            if (result == null) {
                result = new Key<>();
            }
            // All three fields are overwritten, so a reused key carries nothing from its last use.
            result.init(model, width, height);
            return result;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (POOL) {
                POOL.offer(this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof Key) {
                final Key<A> other = (Key<A>) o;
                // All three parts must match, and model must be non-null because equals is called
                // on it.
                result = height == other.height
                        && width == other.width
                        && model.equals(other.model);
            }
            return result;
        }

        @Override
        public int hashCode() {
            int result = height;
            result = 31 * result + width;
            // With height 2 and width 3, the value is 2 × 31 + 3 = 65, then 65 × 31 = 2015 plus
            // the model's hash.
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
