// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the ownership marker a builder passes down while it changes nodes in place.
package app.collections.mutation;

public final class Mutator {
}
