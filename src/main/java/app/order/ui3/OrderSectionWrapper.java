/*
 * Restarts OrderScreensKt.OrderDetailsContent with every input captured at construction: order
 * data, four Function0 callbacks, two MutableStates, an item list and three flag words. Each
 * invoke replays the same arguments, and only the composer is taken from the call itself. To
 * render different fixed inputs, a new wrapper has to be built.
 */
package app.order.ui3;

import com.app.tgtg.model.remote.order.Order;

import java.util.List;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderSectionWrapper implements Function2 {
    public final Function0 onCloseClick;
    public final int defaultFlags;
    public final boolean isExpanded;
    public final Boolean isFavorite;
    public final int flags;
    public final Function0 onFavoriteClick;
    public final MutableState pickupState;
    public final Long orderId;
    public final int changedFlags;
    public final Function0 onCollectClick;
    public final List items;
    public final MutableState quantityState;
    public final Function0 onDetailsClick;
    public final Order order;

    /**
     * Parameter order matches the call in invoke, so an added input must go into the field list,
     * the constructor and that call together.
     */
    public OrderSectionWrapper(Long orderId, Boolean isFavorite, Order order, Function0 onFavoriteClick, Function0 onDetailsClick, Function0 onCloseClick, MutableState quantityState, Function0 onCollectClick, boolean isExpanded, MutableState pickupState, List items, int changedFlags, int defaultFlags, int flags) {
        this.orderId = orderId;
        this.isFavorite = isFavorite;
        this.order = order;
        this.onFavoriteClick = onFavoriteClick;
        this.onDetailsClick = onDetailsClick;
        this.onCloseClick = onCloseClick;
        this.quantityState = quantityState;
        this.onCollectClick = onCollectClick;
        this.isExpanded = isExpanded;
        this.pickupState = pickupState;
        this.items = items;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is neither cast nor unboxed, so a null value does not throw.
        Composer composer = (Composer) composerArg;
        int currentChanged = this.changedFlags;
        int currentDefault = this.defaultFlags;
        int currentFlags = this.flags;
        // changedFlags gets bit 0 set and then goes through U_2.j0, defaultFlags goes through
        // U_2.j0 as it is, and flags passes raw. For example, changedFlags 8, defaultFlags 0 and
        // flags 2 give U_2.j0(9), U_2.j0(0) and 2.
        OrderScreensKt.OrderDetailsContent(this.orderId, this.isFavorite, this.order, this.onFavoriteClick, this.onDetailsClick, this.onCloseClick, this.quantityState, this.onCollectClick, this.isExpanded, this.pickupState, this.items, composer, U_2.j0(currentChanged | 1), U_2.j0(currentDefault), currentFlags);
        return Unit.INSTANCE;
    }
}
