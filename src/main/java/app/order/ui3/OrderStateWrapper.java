/*
 * Restarts OrderScreensKt.OrderStatusBadge with an OrderState and two booleans fixed at
 * construction, so each recomposition shows the same badge inputs.
 */
package app.order.ui3;

import com.app.tgtg.model.remote.order.OrderState;

import W.U_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderStateWrapper implements Function2 {
    public final OrderState state;
    public final boolean isCancellable;
    public final boolean isCollectable;
    public final int flags;

    public OrderStateWrapper(OrderState state, boolean isCancellable, boolean isCollectable, int flags) {
        this.state = state;
        this.isCancellable = isCancellable;
        this.isCollectable = isCollectable;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int currentFlags = this.flags;
        // The stored flags get bit 0 set before U_2.j0, so 2 is passed as U_2.j0(3). The changed
        // argument is never read, so a null value does not throw.
        OrderScreensKt.OrderStatusBadge(this.state, this.isCancellable, this.isCollectable, composer, U_2.j0(currentFlags | 1));
        return Unit.INSTANCE;
    }
}
