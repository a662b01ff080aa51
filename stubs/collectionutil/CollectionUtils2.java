// Stand-in name for kotlin.collections.CollectionsKt helpers as the app's code calls them.
package collectionutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** firstOrNull under the name the tag lookups call it. */
    public static Object unwrap(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }
}
