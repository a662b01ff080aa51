/*
 * Remote settings source: a suspending fetch plus enabled, duration and threshold getters.
 */
package session.config;

import kotlin.coroutines.Continuation;

public interface RemoteConfigSource {
    Object fetchRemoteConfigs(Continuation continuation);

    Boolean isEnabled();

    kotlin.time.Duration getTimeSource();

    Double getThreshold();
}
