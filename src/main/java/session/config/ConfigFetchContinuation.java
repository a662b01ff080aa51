/*
 * Suspended state of ConfigProcessor.process: it keeps the label and the last result. On resume it
 * stores the result, sets the label's sign bit and calls process again with null for its first two
 * arguments.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public final ConfigProcessor owner;
    public int labelState;
    public Object result;

    public ConfigFetchContinuation(ConfigProcessor processor, Continuation continuation) {
        super(continuation);
        owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object val) {
        result = val;
        labelState |= Integer.MIN_VALUE;
        return owner.process(null, null, this);
    }
}
