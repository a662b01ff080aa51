// Stand-in for Compose's node lookups as the app's bring-into-view code calls them.
package node;

public final class NodeLookup {
    private NodeLookup() {
    }

    /** The node's layout coordinates; the node must be attached. */
    public static Coordinator requireCoordinator(NodeHandle node) {
        Coordinator coordinator = node.getCoordinator();
        if (coordinator == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator;
    }
}
