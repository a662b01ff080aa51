// Stand-in for the image loader's bitmap helpers: the bytes a bitmap takes in memory.
package imaging;

import android.graphics.Bitmap;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static int allocationByteCount(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception ignored) {
                // fall through to the computed size
            }
        }
        Bitmap.Config config = bitmap.getConfig();
        int bytesPerPixel = config == Bitmap.Config.ALPHA_8 ? 1
                : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
                : config == Bitmap.Config.RGBA_F16 ? 8 : 4;
        return bitmap.getWidth() * bitmap.getHeight() * bytesPerPixel;
    }
}
