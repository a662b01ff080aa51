/*
 * Set view over a PersistentMap that writes through to it. Clear empties the backing map,
 * iteration goes to a MutableEntryIterator bound to the map, and add is rejected.
 */
package app.collections.persistent;

import java.util.Iterator;

public final class MutableEntrySet extends AbstractPersistentSet {
    public final PersistentMap map;

    public MutableEntrySet(PersistentMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        return new MutableEntryIterator(this.map);
    }
}
