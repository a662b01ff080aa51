// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the mutable set view base, on kotlin.collections.AbstractMutableSet.
package app.collections.base;

public abstract class AbstractMutableSet extends kotlin.collections.AbstractMutableSet {
}
