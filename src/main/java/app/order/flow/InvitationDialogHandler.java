/*
 * Click callback for the order screen's dialogs, with its action picked by kind: 0 to 6, plus a
 * default. Kinds 0 to 4 end by setting flag to FALSE after tracking, refreshing or starting a
 * view-model coroutine. Kinds 5 and 6 set it to TRUE, and the default branch writes a UserStatus
 * instead. Kinds 0, 2 and 3 also set the activity's pickupIntervalShown. Work that needs the
 * current order or invitation reads it from the view model's holders and starts nothing when that
 * value is null.
 */
package app.order.flow;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.core.Preferences;

import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;
import com.app.tgtg.model.remote.invitation.Invitation;
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse;
import com.app.tgtg.model.remote.order.Order;

import app.analytics.AnalyticsEvent;

import app.common.DimensionUtils;

import app.order.ui3.UserStatus;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvitationDialogHandler implements Function0 {

    public final int kind;
    public final MutableState flag;
    public final SurpriseBagOrderActivity activity;

    /**
     * This form fixes kind at 3, which only clears flag and sets pickupIntervalShown.
     */
    public InvitationDialogHandler(MutableState mutableFlag, SurpriseBagOrderActivity surpriseBagOrderActivity) {
        this.kind = 3;
        this.flag = mutableFlag;
        this.activity = surpriseBagOrderActivity;
    }

    /**
     * Any kind outside 0 to 6 falls through to the default branch, which treats flag as UserStatus
     * state rather than a Boolean.
     */
    public InvitationDialogHandler(SurpriseBagOrderActivity surpriseBagOrderActivity, MutableState mutableFlag, int i) {
        this.kind = i;
        this.activity = surpriseBagOrderActivity;
        this.flag = mutableFlag;
    }

    @Override
    public final Object invoke() {
        int intValue = this.kind;
        MutableState mutableFlag = this.flag;
        SurpriseBagOrderActivity surpriseBagOrderActivity = this.activity;
        switch (intValue) {
            case 0:
                int i = SurpriseBagOrderActivity.ZERO;
                surpriseBagOrderActivity.getViewModel().track("Late_Confirmation");
                mutableFlag.setValue(Boolean.FALSE);
                surpriseBagOrderActivity.pickupIntervalShown = true;
                return Unit.INSTANCE;
            case 1:
                int i2 = SurpriseBagOrderActivity.ZERO;
                // Kinds 1 and 4 run the same steps: refresh the order, then set flag to FALSE.
                surpriseBagOrderActivity.getViewModel().refreshOrder();
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                int i3 = SurpriseBagOrderActivity.ZERO;
                // isInvitationOrder picks the call. True confirms the current order through
                // ConfirmOrderCoroutine; false passes the order's invitation id to
                // InvitationIdCoroutine. In either path a missing order or id starts nothing.
                if (surpriseBagOrderActivity.getViewModel().isInvitationOrder) {
                    OrderViewModel viewModel = surpriseBagOrderActivity.getViewModel();
                    Order order = (Order) viewModel.orderHolder.state.getValue();
                    if (order != null) {
                        db.g_2.G(ViewModelKt.getViewModelScope(viewModel), null, null, new ConfirmOrderCoroutine(viewModel, order, null), 3);
                    }
                } else {
                    OrderViewModel viewModel2 = surpriseBagOrderActivity.getViewModel();
                    Order order2 = (Order) viewModel2.orderHolder.state.getValue();
                    String invitationId = order2 != null ? order2.getInvitationId() : null;
                    if (invitationId != null) {
                        db.g_2.G(ViewModelKt.getViewModelScope(viewModel2), null, null, new InvitationIdCoroutine(viewModel2, invitationId, null), 3);
                    }
                }
                // Runs after either path, whether or not a coroutine was started.
                mutableFlag.setValue(Boolean.FALSE);
                surpriseBagOrderActivity.pickupIntervalShown = true;
                return Unit.INSTANCE;
            case 3:
                int i4 = SurpriseBagOrderActivity.ZERO;
                mutableFlag.setValue(Boolean.FALSE);
                surpriseBagOrderActivity.pickupIntervalShown = true;
                return Unit.INSTANCE;
            case 4:
                int i5 = SurpriseBagOrderActivity.ZERO;
                surpriseBagOrderActivity.getViewModel().refreshOrder();
                mutableFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                int i6 = SurpriseBagOrderActivity.ZERO;
                OrderViewModel viewModel3 = surpriseBagOrderActivity.getViewModel();
                AnalyticsEvent analyticsEvent = AnalyticsEvent.ACTION_REMIND_ME_BUTTON;
                Preferences.Key preferencesKey = OrderViewModel.INVITATION_KEY;
                viewModel3.trackEvent(analyticsEvent, null);
                // Unlike kinds 0 to 4, this branch sets flag to TRUE after tracking.
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                int i7 = SurpriseBagOrderActivity.ZERO;
                OrderViewModel viewModel4 = surpriseBagOrderActivity.getViewModel();
                Order order3 = (Order) viewModel4.orderHolder.state.getValue();
                // The donation event is sent only when the current order is flagged as charity.
                // Flag becomes TRUE in every case, including when there is no order.
                if (order3 != null && order3.isCharity()) {
                    viewModel4.trackEvent(AnalyticsEvent.ACTION_CANCEL_DONATION, null);
                }
                mutableFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // For this kind the holder carries a UserStatus, not a Boolean. Offline this only
                // sets GENERIC.
                if (!DimensionUtils.isConnected(surpriseBagOrderActivity)) {
                    mutableFlag.setValue(UserStatus.GENERIC);
                } else {
                    int i8 = SurpriseBagOrderActivity.ZERO;
                    OrderViewModel viewModel5 = surpriseBagOrderActivity.getViewModel();
                    // Reads invitationHolder, not orderHolder. ConfirmInvitationCoroutine starts
                    // only when the deep-link response and its invitation are both present, and
                    // when online nothing is written to flag.
                    InvitationFromDeeplinkResponse invitationFromDeeplinkResponse = (InvitationFromDeeplinkResponse) viewModel5.invitationHolder.state.getValue();
                    if (invitationFromDeeplinkResponse != null) {
                        Invitation invitation = invitationFromDeeplinkResponse.getInvitation();
                        if (invitation != null) {
                            db.g_2.G(ViewModelKt.getViewModelScope(viewModel5), null, null, new ConfirmInvitationCoroutine(viewModel5, invitation, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
