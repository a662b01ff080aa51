// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the builder of a persistent map: it changes its own
// root in place (as the owner of its nodes) and builds a persistent map of its current entries.
package app.collections.persistent;

import app.collections.mutation.Mutator;

import java.util.Objects;

public final class PersistentMap {
    public final Mutator mutator = new Mutator();
    public Node root;
    public int size;

    public PersistentMap(PersistentHashMap map) {
        this.root = map.root;
        this.size = map.size;
    }

    public int getSize() {
        return size;
    }

    public void clear() {
        root = Node.EMPTY;
        size = 0;
    }

    public boolean containsKey(Object key) {
        return root.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    public boolean containsValue(Object value) {
        for (Object stored : root.entries.values()) {
            if (Objects.equals(stored, value)) {
                return true;
            }
        }
        return false;
    }

    public Object get(Object key) {
        return root.get(key != null ? key.hashCode() : 0, 0, key);
    }

    public Object put(Object key, Object value) {
        Object previous = get(key);
        MutationResult result = root.put(key != null ? key.hashCode() : 0, 0, key, value, mutator);
        root = result.node;
        size += result.count;
        return previous;
    }

    public Object remove(Object key) {
        Object previous = get(key);
        MutationResult result = root.remove(key != null ? key.hashCode() : 0, 0, key, mutator);
        if (result != null) {
            root = result.node;
            size += result.count;
        }
        return previous;
    }

    public PersistentHashMap build() {
        return new PersistentHashMap(root, size);
    }
}
