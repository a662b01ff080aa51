/*
 * Runs as a suspend-lambda state machine. create copies the node, coordinates and target-rect
 * provider into a new instance, and invoke starts it. invokeSuspend hands the node's request state
 * a provider built from all three and then completes. Label 1 covers the resume after that call
 * suspended.
 */
package bringintoview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.IndexedLambda;

import layout.FormState;

/**
 * First half of a bring-into-view request: the node's own request state handles the target rect
 * (the child's rect moved into the node's layout). Without a request state there is nothing to do.
 */
public final class UpdateRectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BringIntoViewNode node;
    public final FormState coordinates;
    public final Function0 targetRect;
    public int label;

    public UpdateRectCoroutine(BringIntoViewNode node, FormState coordinates, Function0 targetRect, Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.coordinates = coordinates;
        this.targetRect = targetRect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateRectCoroutine(node, coordinates, targetRect, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateRectCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The request state is read once at the start; when it is null, the coroutine
                // completes at once without suspending.
                RequestState state = node.requestState;
                if (state == null) {
                    return Unit.INSTANCE;
                }
                // Set before the call, so a suspension resumes in case 1 rather than calling
                // bringChildIntoView a second time.
                label = 1;
                // The request state gets a provider built from the node, coordinates and target
                // rect, and obtains the rect by invoking it rather than as a value.
                Object result = state.bringChildIntoView(new IndexedLambda(3, node, coordinates, targetRect), this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
