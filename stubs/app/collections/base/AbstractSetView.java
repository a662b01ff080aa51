// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the read-only set view, on kotlin.collections.AbstractSet.
package app.collections.base;

public abstract class AbstractSetView extends kotlin.collections.AbstractSet {
    protected AbstractSetView(int unused) {
        super();
    }
}
