// Stand-in for a traversal key of modifier nodes: a token told apart by its identity; kind and
// flags tell which node type it belongs to.
package keys;

public final class KeyToken {
    public final int kind;
    public final int flags;

    public KeyToken(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
