// Stand-in for the sessions SDK's step that processes fetched configs (not served): with no
// settings server here there is nothing to process, so it completes at once.
package session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConfigProcessor {
    public Object process(Object config, Object input, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
