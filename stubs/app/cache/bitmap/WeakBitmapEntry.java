// Stand-in for the image loader's weak cache entry: the bitmap's identity hash, a weak reference
// to it, its extras and byte size.
package app.cache.bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakBitmapEntry {
    public final int identityHashCode;
    public final WeakReference reference;
    public final Map stats;
    public final int size;

    public WeakBitmapEntry(int identityHashCode, WeakReference reference, Map stats, int size) {
        this.identityHashCode = identityHashCode;
        this.reference = reference;
        this.stats = stats;
        this.size = size;
    }
}
