// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: one level of an iterator's walk; this replacement
// only picks what an entry yields (its key, its value or the entry itself).
package app.collections.persistent;

import java.util.Map;

public abstract class NodeIteratorState {
    public abstract Object yield(Map.Entry entry);
}
