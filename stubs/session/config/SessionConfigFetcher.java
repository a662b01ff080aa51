// Stand-in for the sessions SDK's remote settings (not served): there is no settings server
// here, so a fetch completes at once with nothing fetched and every setting stays unset (null),
// which leaves the callers on their defaults.
package session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public final class SessionConfigFetcher implements RemoteConfigSource {
    @Override
    public Object fetchRemoteConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Boolean isEnabled() {
        return null;
    }

    @Override
    public Duration getTimeSource() {
        return null;
    }

    @Override
    public Double getThreshold() {
        return null;
    }
}
