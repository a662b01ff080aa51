/*
 * Declares a Bitmap-to-Bitmap transform and a method returning a String key.
 */
package app.imaging;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    Bitmap transform(Bitmap source);

    String cacheKey();
}
