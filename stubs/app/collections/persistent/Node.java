// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the root node of the map. This replacement keeps the
// entries in one insertion-ordered table that is never changed after construction; the hash and
// shift that callers pass are not needed to find a key in it.
package app.collections.persistent;

import app.collections.mutation.Mutator;

import java.util.LinkedHashMap;

public final class Node {
    public static final Node EMPTY = new Node(new LinkedHashMap());
    public final LinkedHashMap entries;

    public Node(LinkedHashMap entries) {
        this.entries = entries;
    }

    public boolean containsKey(int hash, int shift, Object key) {
        return entries.containsKey(key);
    }

    public Object get(int hash, int shift, Object key) {
        return entries.get(key);
    }

    /** The node without key and a count of -1, or null when the key is absent. */
    public MutationResult remove(int hash, int shift, Object key, Mutator mutator) {
        if (!entries.containsKey(key)) {
            return null;
        }
        LinkedHashMap copy = new LinkedHashMap(entries);
        copy.remove(key);
        return new MutationResult(copy.isEmpty() ? EMPTY : new Node(copy), -1);
    }

    /** The node with key mapped to value, and the change in entry count (0 or 1). */
    public MutationResult put(int hash, int shift, Object key, Object value, Mutator mutator) {
        LinkedHashMap copy = new LinkedHashMap(entries);
        boolean added = !copy.containsKey(key);
        copy.put(key, value);
        return new MutationResult(new Node(copy), added ? 1 : 0);
    }
}
