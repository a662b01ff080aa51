/*
 * Write-through values view over a PersistentMap. Size and clear go to the map and contains asks
 * containsValue. Iteration pairs a MutableMapIterator with value-yielding states, using a new
 * array on each call.
 */
package app.collections.persistent;

import app.collections.base.AbstractMutableCollection;

import java.util.Iterator;

public final class MutableValues extends AbstractMutableCollection {
    public final PersistentMap map;

    public MutableValues(PersistentMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        // A value cannot be added without a key, so the view refuses additions.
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
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        int i = 0;
        // This is the same eight-slot layout as the key view; only the state type differs, and it
        // decides that values are yielded.
        NodeIteratorState[] nodeIteratorStateArr = new NodeIteratorState[8];
        while (i < 8) {
            nodeIteratorStateArr[i] = new ValueIteratorState();
            i++;
        }
        PersistentMap persistentMap = this.map;
        return new MutableMapIterator(persistentMap, nodeIteratorStateArr);
    }
}
