// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: an iterator level that yields the entries themselves.
package app.collections.persistent;

import java.util.AbstractMap;
import java.util.Map;

public final class EntryIteratorState extends NodeIteratorState {
    @Override
    public Object yield(Map.Entry entry) {
        return new AbstractMap.SimpleImmutableEntry(entry);
    }
}
