// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: the node left after a change and the change in entry count.
package app.collections.persistent;

public final class MutationResult {
    public final Node node;
    public final int count;

    public MutationResult(Node node, int count) {
        this.node = node;
        this.count = count;
    }
}
