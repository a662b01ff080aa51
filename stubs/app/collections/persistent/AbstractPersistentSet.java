// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the mutable entry set base, on kotlin.collections.AbstractMutableSet.
package app.collections.persistent;

public abstract class AbstractPersistentSet extends kotlin.collections.AbstractMutableSet {
}
