package app.order.ui3;

import W.o0_2;

import app.ui.item2.BannerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that, when orderId is present, hands launchCountdown a StringStateUpdater, so the
 * Strings that updater receives land in state.
 */
public final class OrderLoader extends Ic.i_2 implements Function2 {
    public final Long orderId;
    public final Zc.B_2 repository;
    public final o0_2 state;

    public OrderLoader(Long orderId, Zc.B_2 repository, o0_2 state, Gc.a_2 continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Gc.a_2 create(Object value, Gc.a_2 continuation) {
        // The value argument is ignored. The copy reuses the same orderId, repository and state.
        return (Gc.a_2)(new OrderLoader(this.orderId, this.repository, this.state, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OrderLoader)this.create((Zc.B_2)scope, (Gc.a_2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Hc.a_2 suspended = Hc.a_2.COROUTINE_SUSPENDED;
        Cc.r_2.b(result);
        Number id = this.orderId;
        // A null orderId launches nothing, and the block finishes at once.
        if (id != null) {
            BannerContent.launchCountdown(this.repository, id.longValue(), null, new StringStateUpdater(this.state, (Gc.a_2)null), 6);
        }
        return Unit.INSTANCE;
    }
}
