// Stand-in for the image loader's internal LRU cache: entries kept in access order, bounded by
// the sum of sizeOf, with the lock, size and maxSize fields its callers read.
package lru;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache {
    public final Object lock = new Object();
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);
    public int size;
    public int maxSize;

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    /** The size of one entry, in the unit of maxSize. */
    protected int sizeOf(Object key, Object value) {
        return 1;
    }

    /** Called after an entry leaves the cache; evicted tells eviction from replacement or removal. */
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    public final Object get(Object key) {
        synchronized (lock) {
            return map.get(key);
        }
    }

    public final Object put(Object key, Object value) {
        Object previous;
        synchronized (lock) {
            size += sizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    public final Object remove(Object key) {
        Object previous;
        synchronized (lock) {
            previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }
        return previous;
    }

    /** Evicts the least recently used entries until the total is at most maxSize. */
    public final void trimToSize(int maxSize) {
        while (true) {
            Object key;
            Object value;
            synchronized (lock) {
                if (size <= maxSize || map.isEmpty()) {
                    return;
                }
                Iterator it = map.entrySet().iterator();
                Map.Entry eldest = (Map.Entry) it.next();
                key = eldest.getKey();
                value = eldest.getValue();
                it.remove();
                size -= sizeOf(key, value);
            }
            entryRemoved(true, key, value, null);
        }
    }
}
