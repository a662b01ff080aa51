// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the mutable collection view, on kotlin.collections.AbstractMutableCollection.
package app.collections.base;

public abstract class AbstractMutableCollection extends kotlin.collections.AbstractMutableCollection {
    protected AbstractMutableCollection(int unused) {
        super();
    }
}
