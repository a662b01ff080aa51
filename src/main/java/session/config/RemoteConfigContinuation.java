/*
 * Suspended state of RemoteConfigFetcher.fetchConfigs, which saves a fetcher across suspension. On
 * resume it stores the result, sets the label's sign bit and calls fetchConfigs again with itself.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public final RemoteConfigFetcher owner;
    public int labelState;
    public RemoteConfigFetcher fetcher;
    public Object result;

    public RemoteConfigContinuation(RemoteConfigFetcher fetcher, Continuation continuation) {
        super(continuation);
        owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object val) {
        result = val;
        labelState |= Integer.MIN_VALUE;
        return owner.fetchConfigs(this);
    }
}
