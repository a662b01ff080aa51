/*
 * Continuation state for InvitationRepository.fetch. Unlike the other continuations here,
 * invokeSuspend sets the sign bit on flags rather than label. It first stores the resumed result,
 * then calls fetch again with a null first argument and this object.
 */
package app.order.flow;

import app.db.order.InvitationRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {

    public InvitationRepository store;
    public int label;
    public Object result;
    public int flags;
    public final InvitationRepository repository;

    public StoreContinuation(InvitationRepository invitationRepository, Continuation continuation) {
        super(continuation);
        this.repository = invitationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
