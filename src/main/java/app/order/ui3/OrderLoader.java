/*
 * Runs once as a coroutine body. When an order id is present, it starts
 * BannerContent.launchCountdown in the repository scope and sends what that delivers into a
 * MutableState through StringStateUpdater. invoke makes a copy through create and runs it at once,
 * and it never returns a suspended marker.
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

public final class OrderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Long orderId;
    public final CoroutineScope repository;
    public final MutableState state;

    public OrderLoader(Long orderId, CoroutineScope repository, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the continuation is new; the id, scope and state are shared with the instance that
        // made the copy.
        return (Continuation)(new OrderLoader(this.orderId, this.repository, this.state, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OrderLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Cc.r_2.b(result);
        Number id = this.orderId;
        // This guard keeps longValue() from unboxing a null Long. A null id skips the launch, and
        // the state stays as it was.
        if (id != null) {
            BannerContent.launchCountdown(this.repository, id.longValue(), null, new StringStateUpdater(this.state, (Continuation)null), 6);
        }
        return Unit.INSTANCE;
    }
}
