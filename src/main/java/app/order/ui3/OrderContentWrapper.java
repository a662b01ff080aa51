/*
 * Restarts OrderScreensKt.OrderSummaryContent with twenty-two stored inputs and four flag words.
 * The inputs cover an order, an invitation and its order data, four MutableStates, nine Function0
 * callbacks and an item list. mode picks a switch branch, and both branches pass the same
 * arguments in the same order. Every invoke replays the values captured at construction, so a
 * change in any of them needs a new wrapper.
 */
package app.order.ui3;

import com.app.tgtg.model.remote.invitation.Invitation;
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation;
import com.app.tgtg.model.remote.order.Order;

import java.util.List;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderContentWrapper implements Function2 {
    public final Invitation invitation;
    /**
     * 0 takes the first branch and every other value takes the default one. The constructor takes
     * mode as its last argument, after the four flag words.
     */
    public final int mode;
    public final Function0 onBuyClick;
    public final Function0 onCancelClick;
    public final Function0 onCloseClick;
    public final Function0 onCollectClick;
    public final Function0 onRemoveClick;
    public final OrderDataForInvitation invitationOrderData;
    public final int flags;
    public final boolean isAvailable;
    public final MutableState invitationState;
    public final Long orderId;
    public final Function0 onAddToCartClick;
    public final MutableState quantityState;
    public final Function0 onRetryClick;
    public final MutableState pickupState;
    public final int defaultFlags;
    public final Boolean isFavorite;
    public final Function0 onFavoriteClick;
    public final boolean isExpanded;
    public final Order order;
    public final Function0 onDetailsClick;
    public final MutableState detailsState;
    public final boolean isEnabled;
    /**
     * Passed as the last data argument, just ahead of the composer; nothing here checks its
     * element type.
     */
    public final List items;
    /**
     * The only flag word passed raw; the other three go through U_2.j0.
     */
    public final int lastFlags;
    public final int changedFlags;

    /**
     * Arguments are stored one to one, and their order matches the OrderSummaryContent call that
     * invoke replays. A new input therefore has to be added to the field list, the constructor and
     * both call sites.
     */
    public OrderContentWrapper(Long orderId, Boolean isFavorite, MutableState quantityState, boolean isAvailable, boolean isEnabled, Order order, Invitation invitation, OrderDataForInvitation invitationOrderData, MutableState pickupState, Function0 onFavoriteClick, Function0 onDetailsClick, Function0 onCloseClick, Function0 onBuyClick, Function0 onCancelClick, Function0 onCollectClick, Function0 onRetryClick, MutableState invitationState, Function0 onAddToCartClick, Function0 onRemoveClick, boolean isExpanded, MutableState detailsState, List items, int changedFlags, int defaultFlags, int flags, int lastFlags, int mode) {
        this.mode = mode;
        this.orderId = orderId;
        this.isFavorite = isFavorite;
        this.quantityState = quantityState;
        this.isAvailable = isAvailable;
        this.isEnabled = isEnabled;
        this.order = order;
        this.invitation = invitation;
        this.invitationOrderData = invitationOrderData;
        this.pickupState = pickupState;
        this.onFavoriteClick = onFavoriteClick;
        this.onDetailsClick = onDetailsClick;
        this.onCloseClick = onCloseClick;
        this.onBuyClick = onBuyClick;
        this.onCancelClick = onCancelClick;
        this.onCollectClick = onCollectClick;
        this.onRetryClick = onRetryClick;
        this.invitationState = invitationState;
        this.onAddToCartClick = onAddToCartClick;
        this.onRemoveClick = onRemoveClick;
        this.isExpanded = isExpanded;
        this.detailsState = detailsState;
        this.items = items;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flags = flags;
        this.lastFlags = lastFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int currentChanged;
        int currentDefault;
        int currentFlags;
        int currentLast;
        switch (this.mode) {
            case 0:
                composer = (Composer) composerArg;
                // Unboxing runs before any rendering, so a null or non-Number changed argument
                // throws here.
                changedArg = ((Number)changedArg).intValue();
                currentChanged = this.changedFlags;
                currentDefault = this.defaultFlags;
                currentFlags = this.flags;
                currentLast = this.lastFlags;
                // changedFlags gets bit 0 set, so 6 becomes 7, and then goes through U_2.j0.
                // defaultFlags and flags go through U_2.j0 unchanged, and lastFlags passes raw.
                OrderScreensKt.OrderSummaryContent(this.orderId, this.isFavorite, this.quantityState, this.isAvailable, this.isEnabled, this.order, this.invitation, this.invitationOrderData, this.pickupState, this.onFavoriteClick, this.onDetailsClick, this.onCloseClick, this.onBuyClick, this.onCancelClick, this.onCollectClick, this.onRetryClick, this.invitationState, this.onAddToCartClick, this.onRemoveClick, this.isExpanded, this.detailsState, this.items, composer, U_2.j0(currentChanged | 1), U_2.j0(currentDefault), U_2.j0(currentFlags), currentLast);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, with the same arguments as branch 0.
            default:
                composer = (Composer) composerArg;
                changedArg = ((Number) changedArg).intValue();
                currentChanged = this.changedFlags;
                currentDefault = this.defaultFlags;
                currentFlags = this.flags;
                currentLast = this.lastFlags;
                OrderScreensKt.OrderSummaryContent(this.orderId, this.isFavorite, this.quantityState, this.isAvailable, this.isEnabled, this.order, this.invitation, this.invitationOrderData, this.pickupState, this.onFavoriteClick, this.onDetailsClick, this.onCloseClick, this.onBuyClick, this.onCancelClick, this.onCollectClick, this.onRetryClick, this.invitationState, this.onAddToCartClick, this.onRemoveClick, this.isExpanded, this.detailsState, this.items, composer, U_2.j0(currentChanged | 1), U_2.j0(currentDefault), U_2.j0(currentFlags), currentLast);
                return Unit.INSTANCE;
        }
    }
}
