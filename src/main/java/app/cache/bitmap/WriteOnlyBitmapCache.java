/*
 * Bitmap cache that never answers a lookup and stores nothing itself. put forwards the bitmap to
 * the BitmapStore with its byte size from allocationByteCount, and trimMemory does nothing.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

import imaging.ViewBindings;

public final class WriteOnlyBitmapCache implements BitmapCache {
    public final BitmapStore delegate;

    public WriteOnlyBitmapCache(BitmapStore bitmapStore) {
        this.delegate = bitmapStore;
    }

    @Override // app.cache.bitmap.BitmapCache
    public final BitmapResult get(CacheKey key) {
        // Always a miss, whatever the key; bitmaps put here can be found only through the delegate
        // store's get.
        return null;
    }

    @Override // app.cache.bitmap.BitmapCache
    public final void put(CacheKey key, Bitmap bitmap, Map stats) {
        this.delegate.put(key, bitmap, stats, ViewBindings.allocationByteCount(bitmap));
    }

    @Override // app.cache.bitmap.BitmapCache
    public final void trimMemory(int i) {
    }
}
