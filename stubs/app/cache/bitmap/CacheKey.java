// Stand-in for the image loader's memory cache key: the request's key string and its extras.
package app.cache.bitmap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CacheKey {
    public final String key;
    public final Map extras;

    public CacheKey(String key, Map extras) {
        this.key = key;
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CacheKey && key.equals(((CacheKey) other).key)
                && extras.equals(((CacheKey) other).extras));
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, extras);
    }

    @Override
    public String toString() {
        return "CacheKey(key=" + key + ", extras=" + extras + ")";
    }
}
