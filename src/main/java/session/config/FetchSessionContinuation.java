/*
 * Suspended state of SessionConfigFetcher.fetchRemoteConfigs, which saves a config holder and an
 * input object across suspension. On resume it records the result, sets the label's sign bit and
 * calls fetchRemoteConfigs again with itself.
 */
package session.config;

import id.ConfigHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSessionContinuation extends ContinuationImpl {
    public final SessionConfigFetcher fetcher;
    public int labelState;
    public ConfigHolder config;
    public Object input;
    public Object result;

    public FetchSessionContinuation(SessionConfigFetcher config, Continuation continuation) {
        super(continuation);
        fetcher = config;
    }

    @Override
    public final Object invokeSuspend(Object val) {
        result = val;
        labelState |= Integer.MIN_VALUE;
        return fetcher.fetchRemoteConfigs(this);
    }
}
