// Stand-in for Compose's traversable modifier node: the key other nodes find it by.
package node;

public interface KeyedNode {
    Object traversalKey();
}
