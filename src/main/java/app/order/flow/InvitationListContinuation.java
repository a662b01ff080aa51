/*
 * Continuation state for OrderViewModel.loadInvitations. invokeSuspend stores the resumed result
 * and sets the sign bit of label, leaving its other bits as they were. It then re-enters
 * loadInvitations with a null first argument and this object, returning whatever that call
 * returns.
 */
package app.order.flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvitationListContinuation extends ContinuationImpl {

    public Object savedInvitations;
    public Object savedResult;
    public List invitations;
    public Object result;
    public int label;
    public final OrderViewModel viewModel;

    public InvitationListContinuation(OrderViewModel orderViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadInvitations(null, this);
    }
}
