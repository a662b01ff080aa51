/*
 * Read-only set view over a PersistentHashMap. Size and membership go to the map's key lookup, and
 * iteration walks the map's root node with key-yielding iterator states.
 */
package app.collections.persistent;

import app.collections.base.AbstractSetView;

import java.util.Iterator;

public final class EntrySet extends AbstractSetView {
    public final PersistentHashMap map;

    public EntrySet(PersistentHashMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final Iterator iterator() {
        // The root is read once here, and the map's root field is final, so the iterator walks a
        // fixed tree that later map operations cannot change.
        Node node = this.map.root;
        NodeIteratorState[] nodeIteratorStateArr = new NodeIteratorState[8];
        for (int i = 0; i < 8; i++) {
            nodeIteratorStateArr[i] = new KeyIteratorState();
        }
        return new PersistentMapIterator(node, nodeIteratorStateArr);
    }
}
