/*
 * Read-only values view over a PersistentHashMap. Size comes from the map, contains uses
 * containsValue, and iteration walks the root node with value-yielding states.
 */
package app.collections.persistent;

import app.collections.base.AbstractCollectionView;

import java.util.Iterator;

public final class Values extends AbstractCollectionView {
    public final PersistentHashMap map;

    public Values(PersistentHashMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        Node node = this.map.root;
        // Eight new states are created on each call, which keeps separate iterators independent.
        NodeIteratorState[] nodeIteratorStateArr = new NodeIteratorState[8];
        for (int i = 0; i < 8; i++) {
            nodeIteratorStateArr[i] = new ValueIteratorState();
        }
        return new PersistentMapIterator(node, nodeIteratorStateArr);
    }
}
