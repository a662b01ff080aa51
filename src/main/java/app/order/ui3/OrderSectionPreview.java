/*
 * Renders OrderScreensKt.OrderDetailsContent from captured order data and fills the slots it does
 * not hold with fixed values: null for the sixth callback and the item list, and constant flag
 * words 0, 0 and 1056. Unlike OrderSectionWrapper, it checks the changed argument itself and may
 * skip, rather than passing stored flags through U_2.j0.
 */
package app.order.ui3;

import com.app.tgtg.model.remote.order.Order;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderSectionPreview implements Function2 {
    public final MutableState state2;
    public final Function0 onFavoriteClick;
    public final boolean isExpanded;
    public final Order order;
    public final Function0 onDetailsClick;
    /**
     * Goes into the seventh argument slot, the same slot where OrderSectionWrapper passes its
     * quantityState.
     */
    public final MutableState state;
    /**
     * Goes into the eighth slot, which OrderSectionWrapper fills with onCollectClick, while the
     * sixth slot here receives null.
     */
    public final Function0 onCloseClick;
    public final Long orderId;
    public final Boolean isFavorite;

    public OrderSectionPreview(Long orderId, Boolean isFavorite, Order order, Function0 onFavoriteClick, Function0 onDetailsClick, MutableState state, Function0 onCloseClick, boolean isExpanded, MutableState state2) {
        this.orderId = orderId;
        this.isFavorite = isFavorite;
        this.order = order;
        this.onFavoriteClick = onFavoriteClick;
        this.onDetailsClick = onDetailsClick;
        this.state = state;
        this.onCloseClick = onCloseClick;
        this.isExpanded = isExpanded;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number)changedArg).intValue() & 3) == 2 && ((Composer)composer).getSkipping()) {
            ((Composer)composer).skipToGroupEnd();
        } else {
            // The three flag words are constants, not derived from any field, so the same 0, 0 and
            // 1056 are sent on every render.
            OrderScreensKt.OrderDetailsContent(this.orderId, this.isFavorite, this.order, this.onFavoriteClick, this.onDetailsClick, (Function0)null, this.state, this.onCloseClick, this.isExpanded, this.state2, (List)null, composer, 0, 0, 1056);
        }

        return Unit.INSTANCE;
    }
}
