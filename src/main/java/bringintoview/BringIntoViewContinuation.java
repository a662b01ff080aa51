/*
 * Holds the suspended state of a requestBringIntoView call on its owner: the label, a bounds
 * value, an argument array with its index and count, and the last result. On resume it stores the
 * result, sets the label's sign bit and calls requestBringIntoView again with a null first
 * argument.
 */
package bringintoview;

import geometry.Bounds;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BringIntoViewContinuation extends ContinuationImpl {
    public final BringIntoViewRequester owner;
    public int labelState;
    public Bounds rect;
    public Object[] args;
    public int index;
    public int count;
    public Object result;

    public BringIntoViewContinuation(BringIntoViewRequester requester, Continuation scope) {
        super(scope);
        owner = requester;
    }

    @Override
    public final Object invokeSuspend(Object val) {
        result = val;
        this.labelState |= Integer.MIN_VALUE;
        return owner.requestBringIntoView(null, this);
    }
}
