/*
 * Holds the arguments for one of twenty-one calls that take a Composer, and makes that call when
 * invoked with a Composer and an integer. The constructor stores a kind selector, two untyped
 * values and the caller's changed flags. invoke switches on kind, casts first and second to the
 * types its target declares, and forwards the composer together with the changed value, bit 0 set,
 * after passing it through U_2.j0. Most targets are static, but kinds 3 and 9 and the default
 * branch call an instance method on the object held in first. Each branch returns Unit.INSTANCE.
 */
package app.ui.compose2;

import contextutil.ContextUtils;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import checkout.ResultHolder;

import app.common.ui.AppConstants2;

import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;
import com.app.tgtg.model.remote.invitation.Invitation;
import com.app.tgtg.model.remote.item.response.BasicItem;
import com.app.tgtg.model.remote.order.Order;
import com.app.tgtg.model.remote.order.response.CreateOrderResponse;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.SavedPaymentMethod;
import com.app.tgtg.model.remote.voucher.BasicVoucher;
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher;
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher;
import com.app.tgtg.model.remote.voucher.VoucherUsageDetails;

import app.ui.components2.OrderScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import survey.rewards.NotRedeemedSurveyViewModel;
import survey.rewards.RedeemedSurveyViewModel;

import app.screens.parts.ScreenComponentsKt;

import app.ui.item.ItemScreenComposablesKt;

import app.ui.item2.BannerContent;

import app.interop.ComposeParcelUtils;

import app.touch.TouchState;

import functions.ComposableFunction;

import dialogs.Dialogs;

import components.ScreenComponents;

import referral.Referrals;

public final class ScreenLambda implements Function2 {
    /**
     * These flags are captured at construction; invoke turns bit 0 on before using them, so 8 is
     * passed on as 9.
     */
    public final int changed;
    /**
     * The primary argument. Its required type depends on kind: a PaymentMethods for kind 1, for
     * example, and the receiver object for kinds 3 and 9 and the default branch.
     */
    public final Object first;
    /**
     * Selects the target in invoke. Values 0 to 19 match explicit cases, and any other value,
     * negative ones included, reaches the Referrals branch.
     */
    public final int kind;
    /**
     * Usually the callback the target receives, typed Function0 or Function1 according to kind.
     * Kind 3 needs a String, kind 9 a MutableState, kind 8 a ComposableFunction and kind 19 a
     * BasicVoucher.
     */
    public final Object second;

    /**
     * The values are stored as given. Their types are checked only by the casts in invoke, which
     * throw ClassCastException on a mismatch.
     */
    public ScreenLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * The first argument must be a Composer and the second an Integer. In every branch the
     * Integer's value is read and then discarded.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArgument) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ((Integer) changedArgument).intValue();
                ScreenComponents.ScreenContent((ScreenData) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 1:
                ((Integer) changedArgument).intValue();
                ItemScreenComposablesKt.PaymentMethodsList((PaymentMethods) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 2:
                ((Integer) changedArgument).intValue();
                ResultHolder.OrderStateContent((CreateOrderResponse.CreateOrderState) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 3:
                ((Integer) changedArgument).intValue();
                AppConstants2 appConstants2 = (AppConstants2) this.first;
                String str = (String) this.second;
                int changedFlags = U_2.j0(this.changed | 1);
                int stability = AppConstants2.stability;
                // Unlike the other targets, this Content takes the changed value first and the
                // String last.
                appConstants2.Content(changedFlags, (Composer) composer, str);
                unit = Unit.INSTANCE;
                break;
            case 4:
                ((Integer) changedArgument).intValue();
                // Here first holds a Function2 and second a Function1, and both are passed to
                // Banner as they are.
                BannerContent.Banner((Function2) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 5:
                ((Integer) changedArgument).intValue();
                ComposeParcelUtils.MessageContent((String) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 6:
                ((Integer) changedArgument).intValue();
                BannerContent.ItemBanner((BasicItem) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 7:
                ((Integer) changedArgument).intValue();
                ComposeParcelUtils.TouchContent((TouchState) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 8:
                ((Integer) changedArgument).intValue();
                // Here second is cast to ComposableFunction rather than to Function0 or Function1.
                ScreenComponentsKt.OrderContent((Order) this.first, (ComposableFunction) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 9:
                ((Integer) changedArgument).intValue();
                // The SurpriseBagOrderActivity in first is the receiver of the call, and second is
                // passed to it as a MutableState.
                int activityStability = SurpriseBagOrderActivity.stability;
                ((SurpriseBagOrderActivity) this.first).InvitationContent((MutableState) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 10:
                ((Integer) changedArgument).intValue();
                ContextUtils.OrderActions((Order) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 11:
                ((Integer) changedArgument).intValue();
                ScreenComponentsKt.InvitationCard((Invitation) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 12:
                ((Integer) changedArgument).intValue();
                ScreenComponentsKt.ItemDetailsCard((NavHostController) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 13:
                ((Integer) changedArgument).intValue();
                ScreenComponentsKt.NotRedeemedSurvey((NotRedeemedSurveyViewModel) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 14:
                ((Integer) changedArgument).intValue();
                ContextUtils.RedeemedSurvey((RedeemedSurveyViewModel) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 15:
                ((Integer) changedArgument).intValue();
                ContextUtils.SavedPaymentMethodRow((SavedPaymentMethod) this.first, (Function0) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 16:
                ((Integer) changedArgument).intValue();
                // The raw List cast checks only that first is a List, not what type its elements
                // are.
                Dialogs.ListDialog((List) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 17:
                ((Integer) changedArgument).intValue();
                Dialogs.CountryVoucherDialog((CountryBasedVoucher) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 18:
                ((Integer) changedArgument).intValue();
                Dialogs.CurrencyVoucherDialog((CurrencyBasedVoucher) this.first, (Function1) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            case 19:
                ((Integer) changedArgument).intValue();
                // This is the one branch without a callback: both values are data, a
                // VoucherUsageDetails and a BasicVoucher.
                OrderScreens.VoucherUsage((VoucherUsageDetails) this.first, (BasicVoucher) this.second, (Composer) composer, U_2.j0(this.changed | 1));
                unit = Unit.INSTANCE;
                break;
            // Reached by any kind outside 0 to 19, such as 20 or -1. Here first is the Referrals
            // receiver and second the Function0 it is given.
            default:
                ((Integer) changedArgument).intValue();
                Referrals referrals = (Referrals) this.first;
                Function0<Unit> function0 = (Function0) this.second;
                int referralsChangedFlags = U_2.j0(this.changed | 1);
                int referralsStability = Referrals.stability;
                // This Content takes the callback first and the changed value last, which is the
                // reverse of kind 3's Content.
                referrals.Content(function0, (Composer) composer, referralsChangedFlags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
