/*
 * Keyed bitmap store like BitmapCache, except that put also receives the bitmap's size in bytes.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapStore {
    BitmapResult get(CacheKey cacheKey);

    void put(CacheKey cacheKey, Bitmap bitmap, Map map, int i);

    void trimMemory(int i);
}
