/*
 * Keyed bitmap cache: lookup, insertion with a metadata map, and trimming by memory level.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    BitmapResult get(CacheKey cacheKey);

    void put(CacheKey cacheKey, Bitmap bitmap, Map map);

    void trimMemory(int i);
}
