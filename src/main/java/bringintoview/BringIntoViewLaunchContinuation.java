/*
 * Suspend lambda whose receiver is a coroutine scope; it starts two sibling coroutines in that
 * scope. One gets the node, the coordinates and the rect provider, and the other gets the node and
 * the scroll action. create copies the captured values into a fresh instance and records the
 * scope, and invoke builds that copy and runs it once with Unit. The lambda itself never suspends
 * and returns whatever the second launch returns.
 */
package bringintoview;

import db.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import layout.FormState;

public final class BringIntoViewLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BringIntoViewNode node;
    public final FormState coordinates;
    public final Function0 targetRect;
    public final Function0 scrollAction;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so a lambda run without going
     * through create fails there.
     */
    public Object scope;

    public BringIntoViewLaunchContinuation(BringIntoViewNode node, FormState coordinates, Function0 targetRect, Function0 scrollAction, Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.coordinates = coordinates;
        this.targetRect = targetRect;
        this.scrollAction = scrollAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BringIntoViewLaunchContinuation continuationCopy = new BringIntoViewLaunchContinuation(node, coordinates, targetRect, scrollAction, continuation);
        continuationCopy.scope = obj;
        return continuationCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BringIntoViewLaunchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before either coroutine is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(scope, null, null, new UpdateRectCoroutine(node, coordinates, targetRect, null), 3);
        // Both launches use the same scope, so neither waits for the other.
        return CoroutineLauncher.launch(scope, null, null, new ScrollActionCoroutine(node, scrollAction, null), 3);
    }
}
