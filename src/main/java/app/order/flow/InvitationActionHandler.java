/*
 * Click callback for the invitation sheet, with its action chosen by kind. Kind 0 starts
 * InvitationReceivedCoroutine and logs the deactivation events; any other kind starts
 * AcceptInvitationAction and logs the send-back events. Both branches check connectivity first and
 * read the current order from the view model's orderHolder. Both then pass a coroutine built from
 * sheetState and loadingFlag to db.g_2.G.
 */
package app.order.flow;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;
import com.app.tgtg.model.remote.order.Order;

import app.analytics.AnalyticsAttribute;

import app.analytics.AnalyticsEvent;

import app.common.DimensionUtils;

import app.order.ui3.UserStatus;

import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class InvitationActionHandler implements Function0 {

    /**
     * Selects the branch in invoke: 0 takes the first branch, and any other value takes the
     * second.
     */
    public final int kind;
    public final SurpriseBagOrderActivity activity;
    /**
     * Receives a UserStatus value only when the device is offline.
     */
    public final MutableState userStatus;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    /**
     * Passed, together with sheetState, to the coroutine that ends each branch.
     */
    public final MutableState loadingFlag;

    /**
     * The argument order differs from the field order: the second argument becomes userStatus, the
     * fifth becomes loadingFlag, and the int kind comes last.
     */
    public InvitationActionHandler(SurpriseBagOrderActivity surpriseBagOrderActivity, MutableState mutableFlag, CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableFlag2, int i) {
        this.kind = i;
        this.activity = surpriseBagOrderActivity;
        this.userStatus = mutableFlag;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.loadingFlag = mutableFlag2;
    }

    @Override
    public final Object invoke() {
        int intValue = this.kind;
        MutableState mutableFlag = this.userStatus;
        SurpriseBagOrderActivity activity = this.activity;
        String str = null;
        MutableState mutableFlag2 = this.loadingFlag;
        SheetState sheetState = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        switch (intValue) {
            case 0:
                int i = SurpriseBagOrderActivity.ZERO;
                // Offline this only sets userStatus. The view model call and both analytics
                // events run only when the device is online.
                if (!DimensionUtils.isConnected(activity)) {
                    mutableFlag.setValue(UserStatus.DISABLE_INVITATION);
                } else {
                    OrderViewModel viewModel = activity.getViewModel();
                    // Starts in the view model's own scope, not in the CoroutineScope held in
                    // scope.
                    db.g_2.G(ViewModelKt.getViewModelScope(viewModel), null, null, new InvitationReceivedCoroutine(viewModel, null), 3);
                    OrderViewModel viewModel2 = activity.getViewModel();
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.ACTION_DEACTIVATE_INVITATION;
                    AnalyticsAttribute analyticsAttribute = AnalyticsAttribute.ORDER_ID;
                    Order order = (Order) activity.getViewModel().orderHolder.state.getValue();
                    // With no current order, ORDER_ID still goes into the map, with a null value.
                    Pair pair = new Pair(analyticsAttribute, order != null ? order.getOrderId_reIZeYA() : null);
                    viewModel2.trackEvent(analyticsEvent, MapsKt.mapOf(pair));
                    // A second event with no attributes follows the order-id event.
                    activity.getViewModel().trackEvent(AnalyticsEvent.BRAZE_ACTION_DELEGATION_OWNER_RETURNED, null);
                }
                // Runs online and offline, after the branch above, with the sheet state and the
                // loading flag.
                db.g_2.G(coroutineScope, null, null, new DeactivateInvitationCoroutine(sheetState, mutableFlag2, null), 3);
                return Unit.INSTANCE;
            default:
                int i2 = SurpriseBagOrderActivity.ZERO;
                if (!DimensionUtils.isConnected(activity)) {
                    // Offline this only sets userStatus to GENERIC.
                    mutableFlag.setValue(UserStatus.GENERIC);
                } else {
                    OrderViewModel viewModel3 = activity.getViewModel();
                    Order order2 = (Order) viewModel3.orderHolder.state.getValue();
                    // The assignment inside the condition fills str only when an order exists.
                    // With no order or no invitation id, nothing is started, yet both analytics
                    // events below are still sent. Example: an order with a null invitationId
                    // skips AcceptInvitationAction but still tracks ACTION_SEND_INVITATION_BACK
                    // with that order's id.
                    if (order2 != null && (str = order2.getInvitationId()) != null) {
                        db.g_2.G(ViewModelKt.getViewModelScope(viewModel3), null, null, new AcceptInvitationAction(viewModel3, str, order2, null), 3);
                    }
                    OrderViewModel viewModel4 = activity.getViewModel();
                    AnalyticsEvent analyticsEvent2 = AnalyticsEvent.ACTION_SEND_INVITATION_BACK;
                    AnalyticsAttribute analyticsAttribute2 = AnalyticsAttribute.ORDER_ID;
                    Order order3 = (Order) activity.getViewModel().orderHolder.state.getValue();
                    Pair pair2 = new Pair(analyticsAttribute2, order3 != null ? order3.getOrderId_reIZeYA() : null);
                    viewModel4.trackEvent(analyticsEvent2, MapsKt.mapOf(pair2));
                    activity.getViewModel().trackEvent(AnalyticsEvent.BRAZE_ACTION_DELEGATION_COLLECTOR_RETURNED, null);
                }
                // Runs online and offline, after the branch above.
                db.g_2.G(coroutineScope, null, null, new ReturnInvitationCoroutine(sheetState, mutableFlag2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
