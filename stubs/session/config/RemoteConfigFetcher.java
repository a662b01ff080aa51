// Stand-in for the sessions SDK's config fetch step (not served): with no settings server here,
// fetching configs completes at once with nothing fetched.
package session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RemoteConfigFetcher {
    public Object fetchConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
