/*
 * Pairs one BitmapCache with one BitmapStore in final fields set at construction, without checking
 * either.
 */
package app.cache.bitmap;

public final class CacheLayers {
    public final BitmapCache memoryCache;
    public final BitmapStore bitmapStore;

    public CacheLayers(BitmapCache bitmapCache, BitmapStore bitmapStore) {
        this.memoryCache = bitmapCache;
        this.bitmapStore = bitmapStore;
    }
}
