/*
 * Immutable hash map that holds a root Node and a cached entry count. Lookups hash the key, using
 * 0 for null, and hand it to the root. Remove asks the root for a MutationResult and wraps any new
 * node in a new map, leaving this one untouched. Keys, values and entries are exposed as views
 * over this map.
 */
package app.collections.persistent;

import app.collections.base.AbstractPersistentMap;
import app.collections.mutation.Mutator;

import java.util.Collection;
import java.util.Set;

public class PersistentHashMap extends AbstractPersistentMap {
    /**
     * Shared empty map; its size of 0 must agree with the empty root.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(Node.EMPTY, 0);
    public final Node root;
    /**
     * getSize returns this without walking the tree, so it must equal the number of entries
     * reachable from root.
     */
    public final int size;

    public PersistentHashMap(Node root, int size) {
        super(0);
        this.root = root;
        this.size = size;
    }

    @Override
    public final Set getEntries() {
        return new EntriesView(this);
    }

    @Override
    public boolean containsKey(Object key) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        return this.root.containsKey(hash, 0, key);
    }

    @Override
    public final Set getKeys() {
        return new EntrySet(this);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public Object get(Object key) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        return this.root.get(hash, 0, key);
    }

    @Override
    public final Collection getValues() {
        return new Values(this);
    }

    // Returns this map unchanged when the node reports no modification.
    public final PersistentHashMap remove(Object key, Mutator mutator) {
        int hash;
        if (key != null) {
            hash = key.hashCode();
        } else {
            hash = 0;
        }
        MutationResult remove = this.root.remove(hash, 0, key, mutator);
        if (remove == null) {
            return this;
        }
        // The new size adds the node's reported count: with a size of 5 and a count of -1, the new
        // map reports 4.
        return new PersistentHashMap(remove.node, this.size + remove.count);
    }
}
