/*
 * Write-through key view over a PersistentMap. Size, clear and contains call the map, and remove
 * deletes from it. Iteration uses a MutableMapIterator fed with key-yielding states, and adding is
 * rejected because a key alone has no value to store.
 */
package app.collections.persistent;

import app.collections.base.AbstractMutableSet;

import java.util.Iterator;

public final class MutableKeySet extends AbstractMutableSet {
    public final PersistentMap map;

    public MutableKeySet(PersistentMap map) {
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
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final Iterator iterator() {
        int i = 0;
        // A fresh array of states is built on every call, so two iterators over this view never
        // share position.
        NodeIteratorState[] nodeIteratorStateArr = new NodeIteratorState[8];
        while (i < 8) {
            nodeIteratorStateArr[i] = new KeyIteratorState();
            i++;
        }
        PersistentMap persistentMap = this.map;
        return new MutableMapIterator(persistentMap, nodeIteratorStateArr);
    }

    @Override
    public final boolean remove(Object key) {
        PersistentMap persistentMap = this.map;
        // Checking first lets remove return false for an absent key without calling map.remove,
        // and it returns true only when the key was present.
        if (persistentMap.containsKey(key)) {
            persistentMap.remove(key);
            return true;
        }
        return false;
    }
}
