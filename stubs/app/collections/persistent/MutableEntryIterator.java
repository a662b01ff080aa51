// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the iterator over a builder's entries as map entries.
package app.collections.persistent;

public final class MutableEntryIterator extends MutableMapIterator {
    public MutableEntryIterator(PersistentMap builder) {
        super(builder, new NodeIteratorState[] {new EntryIteratorState()});
    }
}
