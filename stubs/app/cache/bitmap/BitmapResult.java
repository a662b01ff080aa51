// Stand-in for the image loader's memory cache value: a bitmap and the extras stored with it.
package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map stats;

    public BitmapResult(Bitmap bitmap, Map stats) {
        this.bitmap = bitmap;
        this.stats = stats;
    }
}
