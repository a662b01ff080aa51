/*
 * Restarts OrderScreensKt.OrderCard with an order, flags, four click callbacks and two
 * MutableStates captured at construction, so each recomposition redraws the card from the same
 * inputs. invoke casts only the composer, and the three stored flag words, not the changed
 * argument, reach OrderCard.
 */
package app.order.ui3;

import com.app.tgtg.model.remote.order.Order;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderActionsWrapper implements Function2 {
    public final Order order;
    public final Function0 onCancelClick;
    public final int defaultFlags;
    public final Boolean isFavorite;
    public final MutableState state;
    public final boolean isExpanded;
    public final int flags;
    /**
     * Despite its name, this is a MutableState, passed into OrderCard's ninth argument slot after
     * the four Function0 callbacks.
     */
    public final MutableState onClick;
    public final boolean enabled;
    public final Function0 onBuyClick;
    public final Function0 onDetailsClick;
    public final int changedFlags;
    public final Function0 onCloseClick;
    public final Long orderId;

    public OrderActionsWrapper(Order order, boolean enabled, Boolean isFavorite, Long orderId, Function0 onDetailsClick, Function0 onCloseClick, Function0 onBuyClick, Function0 onCancelClick, MutableState onClick, boolean isExpanded, MutableState state, int changedFlags, int defaultFlags, int flags) {
        this.order = order;
        this.enabled = enabled;
        this.isFavorite = isFavorite;
        this.orderId = orderId;
        this.onDetailsClick = onDetailsClick;
        this.onCloseClick = onCloseClick;
        this.onBuyClick = onBuyClick;
        this.onCancelClick = onCancelClick;
        this.onClick = onClick;
        this.isExpanded = isExpanded;
        this.state = state;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is neither cast nor unboxed, so a null value does not throw here.
        Composer composer = (Composer) composerArg;
        int currentChanged = this.changedFlags;
        int currentDefault = this.defaultFlags;
        int currentFlags = this.flags;
        // Each flag word is handled differently. changedFlags gets bit 0 set and then goes through
        // U_2.j0, defaultFlags goes through U_2.j0 as it is, and flags passes raw. For example,
        // changedFlags 2, defaultFlags 0 and flags 8 become U_2.j0(3), U_2.j0(0) and 8.
        OrderScreensKt.OrderCard(this.order, this.enabled, this.isFavorite, this.orderId, this.onDetailsClick, this.onCloseClick, this.onBuyClick, this.onCancelClick, this.onClick, this.isExpanded, this.state, composer, U_2.j0(currentChanged | 1), U_2.j0(currentDefault), currentFlags);
        return Unit.INSTANCE;
    }
}
