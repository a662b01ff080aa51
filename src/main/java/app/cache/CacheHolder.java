/*
 * Each holder owns its own store and event queue, and the static lock and insertion-ordered map
 * keep holders keyed by string.
 */
package app.cache;

import java.util.LinkedHashMap;

public final class CacheHolder {

    public static final Object lock = new Object();

    public static final LinkedHashMap<String, CacheHolder> cache = new LinkedHashMap<>();

    public final AdyenHelper store = new AdyenHelper();

    public final EventQueue queue = new EventQueue();
}
