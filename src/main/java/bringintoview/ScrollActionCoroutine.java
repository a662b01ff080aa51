/*
 * Runs as a suspend-lambda state machine. create copies the node and rect provider into a new
 * instance, and invoke starts it. At label 0, invokeSuspend looks up the node's parent chain for a
 * BringIntoViewSuspender, falling back to a BringIntoViewResponder for the node. It then asks that
 * object to bring the rect into view, relative to the node's coordinator. Label 1 is the resume
 * after that call suspended.
 */
package bringintoview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.ElementNode;

import node.NodeLookup;

/**
 * Second half of a bring-into-view request: the nearest ancestor node that brings rects into view
 * gets the rect from rectProvider, in this node's space; without one, the hosting Android view is
 * asked (BringIntoViewResponder).
 */
public final class ScrollActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BringIntoViewNode node;
    public final Function0 rectProvider;
    public int label;

    public ScrollActionCoroutine(BringIntoViewNode node, Function0 rectProvider, Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.rectProvider = rectProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollActionCoroutine(node, rectProvider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollActionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                BringIntoViewSuspender parent = null;
                // The loop stops at the first match, so the nearest ancestor wins; a null parent
                // link ends the search without one.
                for (ElementNode ancestor = node.parent; ancestor != null && parent == null; ancestor = ancestor.parent) {
                    if (ancestor instanceof BringIntoViewSuspender) {
                        parent = (BringIntoViewSuspender) ancestor;
                    }
                }
                if (parent == null) {
                    parent = new BringIntoViewResponder(node);
                }
                // The label is set before the call, so a suspension resumes in case 1 instead of
                // repeating the search.
                label = 1;
                Object result = parent.bringIntoView(NodeLookup.requireCoordinator(node), rectProvider, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            // Resumed once the suspended call has finished; a failed result is rethrown here.
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
