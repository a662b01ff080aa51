/*
 * Click callback for the deep-link invitation screen that branches on kind over the
 * InvitationFromDeeplinkResponse held in state. Kind 0 goes back and logs
 * ACTION_INVITATION_DECLINED. Kind 1 opens the response's order data. Any other kind opens help
 * for the invitation's store. Every branch tolerates a null response or null nested fields and
 * returns Unit.
 */
package app.order.flow;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;
import com.app.tgtg.model.remote.brief.BriefStoreInfo;
import com.app.tgtg.model.remote.invitation.Invitation;
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse;
import com.app.tgtg.model.remote.invitation.OrderDataForInvitation;

import app.analytics.AnalyticsAttribute;

import app.analytics.AnalyticsEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class InvitationDataProvider implements Function0 {

    public final int kind;
    public final State state;
    public final SurpriseBagOrderActivity activity;

    /**
     * This form always fixes kind at 2, which selects the default branch that opens the store help
     * page.
     */
    public InvitationDataProvider(MutableState composeState, SurpriseBagOrderActivity surpriseBagOrderActivity) {
        this.kind = 2;
        this.state = composeState;
        this.activity = surpriseBagOrderActivity;
    }

    /**
     * The argument order is activity, then state, then kind.
     */
    public InvitationDataProvider(SurpriseBagOrderActivity surpriseBagOrderActivity, MutableState composeState, int i) {
        this.kind = i;
        this.activity = surpriseBagOrderActivity;
        this.state = composeState;
    }

    @Override
    public final Object invoke() {
        int intValue = this.kind;
        SurpriseBagOrderActivity activity = this.activity;
        State state = this.state;
        switch (intValue) {
            case 0:
                int i = SurpriseBagOrderActivity.ZERO;
                // Back is dispatched before the event is built, so the state is read after back
                // handling has run.
                activity.getOnBackPressedDispatcher().onBackPressed();
                OrderViewModel viewModel = activity.getViewModel();
                AnalyticsEvent analyticsEvent = AnalyticsEvent.ACTION_INVITATION_DECLINED;
                AnalyticsAttribute analyticsAttribute = AnalyticsAttribute.ORDER_ID;
                String relatedEntityId = null;
                InvitationFromDeeplinkResponse deeplinkResponse = (InvitationFromDeeplinkResponse) state.getValue();
                if (deeplinkResponse != null) {
                    Invitation invitation = deeplinkResponse.getInvitation();
                    if (invitation != null) {
                        // relatedEntityId stays null unless both the response and its invitation
                        // exist. The event is then still tracked, with a null ORDER_ID.
                        relatedEntityId = invitation.getRelatedEntityId_reIZeYA();
                    }
                }
                Pair pair = new Pair(analyticsAttribute, relatedEntityId);
                viewModel.trackEvent(analyticsEvent, MapsKt.mapOf(pair));
                return Unit.INSTANCE;
            case 1:
                int i2 = SurpriseBagOrderActivity.ZERO;
                InvitationFromDeeplinkResponse invitationFromDeeplinkResponse = (InvitationFromDeeplinkResponse) state.getValue();
                // A null response passes null order data. In this call the first argument is
                // always null and the last is 1.
                SurpriseBagOrderActivity.showInvitationOrder(activity, null, invitationFromDeeplinkResponse != null ? invitationFromDeeplinkResponse.getOrderDataForInvitation() : null, 1);
                return Unit.INSTANCE;
            default:
                int i3 = SurpriseBagOrderActivity.ZERO;
                InvitationFromDeeplinkResponse invitationFromDeeplinkResponse2 = (InvitationFromDeeplinkResponse) state.getValue();
                // The response, its order data, its store info and its store id must all be
                // non-null. If any of them is null, the click does nothing.
                if (invitationFromDeeplinkResponse2 != null) {
                    OrderDataForInvitation orderDataForInvitation = invitationFromDeeplinkResponse2.getOrderDataForInvitation();
                    if (orderDataForInvitation != null) {
                        BriefStoreInfo storeInfo = orderDataForInvitation.getStoreInfo();
                        if (storeInfo != null) {
                            String storeId = storeInfo.getStoreId_7QsYvu8();
                            if (storeId != null) {
                                activity.openHelpUrl(storeId);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
