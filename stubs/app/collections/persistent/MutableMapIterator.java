// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the iterator over a builder's entries; remove takes
// the last returned entry out of the builder.
package app.collections.persistent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MutableMapIterator implements Iterator {
    public final PersistentMap builder;
    private final Iterator entries;
    private final NodeIteratorState state;
    private Map.Entry last;

    public MutableMapIterator(PersistentMap builder, NodeIteratorState[] states) {
        this.builder = builder;
        this.entries = new ArrayList(builder.root.entries.entrySet()).iterator();
        this.state = states[0];
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        last = (Map.Entry) entries.next();
        return state.yield(last);
    }

    @Override
    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        builder.remove(last.getKey());
        last = null;
    }
}
