/*
 * Runs once as a coroutine body. If an order id is present, it starts
 * BannerContent.launchCountdown in the repository scope and routes values from it into a
 * MutableState through ValueStateUpdater. invoke builds a fresh copy through create and runs it at
 * once, and a null id leaves the state untouched.
 */
package app.order.ui3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import app.ui.item2.BannerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Long orderId;
    public final CoroutineScope repository;
    public final MutableState state;

    public CollectionLoader(Long orderId, CoroutineScope repository, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy takes only the new continuation; the id, scope and state carry over unchanged.
        return (Continuation)(new CollectionLoader(this.orderId, this.repository, this.state, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectionLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Cc.r_2.b(result);
        Number id = this.orderId;
        // The null check must come first, because unboxing a null Long with longValue() would
        // throw NullPointerException.
        if (id != null) {
            BannerContent.launchCountdown(this.repository, id.longValue(), null, new ValueStateUpdater(this.state, (Continuation)null), 6);
        }
        return Unit.INSTANCE;
    }
}
