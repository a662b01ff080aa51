// Stand-in for the image loader's strong memory cache map: sized by each entry's byte count;
// an entry that leaves it (evicted, replaced or removed) moves on to the owner's backing store.
package app.cache.bitmap;

import lru.BoundedCache;

public final class LruBitmapPool extends BoundedCache {
    public final SizeLimitedBitmapCache owner;

    public LruBitmapPool(int maxSize, SizeLimitedBitmapCache owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return ((SizedBitmapEntry) value).size;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        SizedBitmapEntry entry = (SizedBitmapEntry) oldValue;
        owner.delegate.put((CacheKey) key, entry.bitmap, entry.stats, entry.size);
    }
}
