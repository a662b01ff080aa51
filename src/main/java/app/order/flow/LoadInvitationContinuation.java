/*
 * Continuation state for OrderViewModel.loadInvitation. invokeSuspend stores the resumed result
 * and sets the sign bit of label while keeping its other bits. It then calls loadInvitation again
 * with a null first argument and this object, and returns what that call returns.
 */
package app.order.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadInvitationContinuation extends ContinuationImpl {

    public OrderViewModel savedViewModel;
    public Object result;
    public int label;
    public final OrderViewModel viewModel;

    public LoadInvitationContinuation(OrderViewModel orderViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadInvitation(null, this);
    }
}
