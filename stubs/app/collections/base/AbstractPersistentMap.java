// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the read-only map base, on kotlin.collections.AbstractMap.
package app.collections.base;

public abstract class AbstractPersistentMap extends kotlin.collections.AbstractMap {
    protected AbstractPersistentMap(int unused) {
        super();
    }
}
