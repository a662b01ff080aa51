// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the read-only iterator over a node's entries.
package app.collections.persistent;

import java.util.Iterator;
import java.util.Map;

public final class PersistentMapIterator implements Iterator {
    private final Iterator entries;
    private final NodeIteratorState state;

    public PersistentMapIterator(Node node, NodeIteratorState[] states) {
        this.entries = node.entries.entrySet().iterator();
        this.state = states[0];
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return state.yield((Map.Entry) entries.next());
    }
}
