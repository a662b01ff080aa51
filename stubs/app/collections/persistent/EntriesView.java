// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the read-only entry set of a persistent map.
package app.collections.persistent;

import app.collections.base.AbstractSetView;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntriesView extends AbstractSetView {
    public final PersistentHashMap map;

    public EntriesView(PersistentHashMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public int getSize() {
        return map.getSize();
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        return map.containsKey(entry.getKey()) && Objects.equals(map.get(entry.getKey()), entry.getValue());
    }

    @Override
    public Iterator iterator() {
        return new PersistentMapIterator(map.root, new NodeIteratorState[] {new EntryIteratorState()});
    }
}
