package app.order.ui3;

import W.o0_2;

import app.ui.item2.BannerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that starts launchCountdown for orderId with a ValueStateUpdater, so the Strings that
 * updater receives are written into state.
 */
public final class CollectionLoader extends Ic.i_2 implements Function2 {
    public final Long orderId;
    public final Zc.B_2 repository;
    public final o0_2 state;

    public CollectionLoader(Long orderId, Zc.B_2 repository, o0_2 state, Gc.a_2 continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Gc.a_2 create(Object value, Gc.a_2 continuation) {
        // The value argument is not used. Each copy shares this instance's orderId, repository and
        // state.
        return (Gc.a_2)(new CollectionLoader(this.orderId, this.repository, this.state, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectionLoader)this.create((Zc.B_2)scope, (Gc.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Hc.a_2 suspended = Hc.a_2.COROUTINE_SUSPENDED;
        Cc.r_2.b(result);
        Number id = this.orderId;
        // When orderId is null, nothing is launched and the block returns straight away.
        if (id != null) {
            BannerContent.launchCountdown(this.repository, id.longValue(), null, new ValueStateUpdater(this.state, (Gc.a_2)null), 6);
        }
        return Unit.INSTANCE;
    }
}
