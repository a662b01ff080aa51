/*
 * Continuation state for a suspend call on a FlowCollector. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls emit again with a null value and this object.
 */
package app.order.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitResumeState extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitResumeState(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
