// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the read-only collection view, on kotlin.collections.AbstractCollection.
package app.collections.base;

public abstract class AbstractCollectionView extends kotlin.collections.AbstractCollection {
    protected AbstractCollectionView(int unused) {
        super();
    }
}
