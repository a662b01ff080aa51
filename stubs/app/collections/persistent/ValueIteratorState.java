// Stand-in for an internal of the persistent (immutable) collections library whose
// map classes live in app.collections.persistent: an iterator level that yields values.
package app.collections.persistent;

import java.util.Map;

public final class ValueIteratorState extends NodeIteratorState {
    @Override
    public Object yield(Map.Entry entry) {
        return entry.getValue();
    }
}
