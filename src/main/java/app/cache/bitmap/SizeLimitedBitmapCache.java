/*
 * Bitmap cache that keeps entries in an LruBitmapPool sized in bytes and sends bitmaps larger than
 * the pool's maxSize to a BitmapStore. get looks only in the pool and returns null on a miss; the
 * store is never read here. trimMemory empties or halves the pool depending on the level.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

import imaging.ViewBindings;

import lru.BoundedCache;

public final class SizeLimitedBitmapCache implements BitmapCache {
    public final BitmapStore delegate;
    public final LruBitmapPool lruPool;

    public SizeLimitedBitmapCache(int i, BitmapStore bitmapStore) {
        this.delegate = bitmapStore;
        this.lruPool = new LruBitmapPool(i, this);
    }

    @Override // app.cache.bitmap.BitmapCache
    public final BitmapResult get(CacheKey key) {
        SizedBitmapEntry sizedBitmapEntry = (SizedBitmapEntry) this.lruPool.get(key);
        if (sizedBitmapEntry != null) {
            return new BitmapResult(sizedBitmapEntry.bitmap, sizedBitmapEntry.stats);
        }
        return null;
    }

    @Override // app.cache.bitmap.BitmapCache
    public final void put(CacheKey key, Bitmap bitmap, Map stats) {
        // Byte size from allocationByteCount, used both for the pool limit check and as the size
        // handed to the store.
        int size = ViewBindings.allocationByteCount(bitmap);
        BoundedCache lruBitmapPool = this.lruPool;
        int maxSize;
        // Reads maxSize while holding the pool's lock, the same lock held when reading size in
        // trimMemory.
        synchronized (lruBitmapPool.lock) {
            maxSize = lruBitmapPool.maxSize;
        }
        // A bitmap of exactly maxSize bytes still fits: with maxSize 1000, a 1000-byte bitmap goes
        // to the pool and a 1001-byte one to the store.
        if (size <= maxSize) {
            this.lruPool.put(key, new SizedBitmapEntry(bitmap, stats, size));
        } else {
            // Too large for the pool: drop any stale entry and hand the bitmap to the store
            this.lruPool.remove(key);
            this.delegate.put(key, bitmap, stats, size);
        }
    }

    @Override // app.cache.bitmap.BitmapCache
    public final void trimMemory(int i) {
        // Clear everything at level 40 and above, halve the pool for levels 10 to 19
        if (i >= 40) {
            this.lruPool.trimToSize(-1);
        } else if (10 <= i && i < 20) {
            BoundedCache lruBitmapPool = this.lruPool;
            int currentSize;
            synchronized (lruBitmapPool.lock) {
                currentSize = lruBitmapPool.size;
            }
            // Example: a pool holding 800 bytes is trimmed to 400. Levels 20 to 39 and levels
            // below 10 leave the pool as it is.
            lruBitmapPool.trimToSize(currentSize / 2);
        }
    }
}
