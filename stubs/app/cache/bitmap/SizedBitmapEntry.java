// Stand-in for the image loader's strong cache entry: bitmap, extras and byte size.
package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

public final class SizedBitmapEntry {
    public final Bitmap bitmap;
    public final Map stats;
    public final int size;

    public SizedBitmapEntry(Bitmap bitmap, Map stats, int size) {
        this.bitmap = bitmap;
        this.stats = stats;
        this.size = size;
    }
}
