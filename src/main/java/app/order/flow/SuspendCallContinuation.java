/*
 * Continuation state for OrderViewModel.loadOrder, with the constructor argument kept as
 * viewModel. invokeSuspend stores the resumed result, sets the sign bit of label, and re-enters
 * loadOrder with a null first argument and this object, returning that call's value.
 */
package app.order.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {

    public Object savedOrderId;
    public Object savedCallback;
    public Object result;
    public int label;
    public Object savedResult;
    public final OrderViewModel viewModel;

    public SuspendCallContinuation(OrderViewModel orderLoader, Continuation continuation) {
        super(continuation);
        this.viewModel = orderLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadOrder(null, this);
    }
}
