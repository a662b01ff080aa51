/*
 * Wraps one of eighteen calls as a Function2 that takes a Composer and an Integer. Kind picks the
 * target, and three untyped slots supply its three leading arguments after casts. These are
 * followed by the Composer and the stored flags, with the low bit set and passed through U_2.j0.
 * The three constructors fill the slots differently, so which argument reaches which parameter
 * depends on both the constructor and the branch. Branches 2, 5 and 16 call an instance method on
 * the object in primary instead of a static function.
 */
package app.donation.viewmodel;

import E0.y_2;

import F.x0_2;

import W.U_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.card.Announcement;

import app.order.ui3.OrderScreensKt;

import app.profile.ProfileFragment;

import app.screens.ScreenComponentsKt;

import app.ui.components2.OrderScreens;

import app.ui.item.ItemScreenComposablesKt;

import app.ui.item2.BannerContent;

import callbacks.Callback;

import composables.ComposableFunction;

import content.ComposeContentUtils;

import dialogs.Dialogs;

import androidx.compose.ui.Modifier;

import mapsheet.MapBottomSheetData;

import payment.PaymentScreens;

import pricing.PriceBreakdown;

import referrals.Referrals;

import utils.ContextUtils;

import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment;
import com.app.tgtg.model.local.GenericErrors;
import com.app.tgtg.model.remote.DemographicsScreens;
import com.app.tgtg.model.remote.order.Changes;
import com.app.tgtg.model.remote.order.Order;
import com.app.tgtg.model.remote.payment.Price;
import com.app.tgtg.model.remote.voucher.BasicVoucher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 to 16 select the numbered cases, and every other value reaches PlaceholderTextField.
     */
    public final int kind;
    /**
     * Holds the first argument of each branch, or the receiver in branches 2, 5 and 16; branch 7
     * alone passes it second, as the Order.
     */
    public final Object primary;
    public final Object secondary;
    public final int changedFlags;
    public final Object third;

    /**
     * Stores its second argument in secondary and the Callback in third, the reverse of the
     * five-argument Object constructor.
     */
    public ScreenContentLambda(Object obj, Object obj2, Callback callback, int i, int i2) {
        this.kind = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.third = callback;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Local names do not follow the fields: obj2 holds third, obj3 holds secondary and obj4
        // holds primary.
        int i = this.kind;
        int i2 = this.changedFlags;
        Object obj2 = this.third;
        Object obj3 = this.secondary;
        Object obj4 = this.primary;
        // Branches 6, 7, 9, 11, 12, 15, 16 and the default pass secondary before third, and the
        // rest pass third before secondary, so one constructor call lines up differently per kind.
        switch (i) {
            case 0:
                // Each branch casts the second argument to Integer and calls getClass, so null or
                // a non-Integer throws before any call while the value is ignored.
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                // With the Object constructor built as (vm, f, g, flags, 0), third is f and
                // secondary is g, so this becomes DonationScreen(vm, f, g). With the Callback
                // constructor, the Callback reaches the second parameter and the second argument
                // reaches the last.
                BannerContent.DonationScreen((DonationItemViewModel) obj4, (Function1) obj2, (Function0) obj3, composer2, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) obj).getClass();
                PaymentScreens.PaymentForm((MutableState) obj4, (y_2) obj2, (Function0) obj3, composer3, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                ((Integer) obj).getClass();
                int initialFlag = DemographicsQuestionsFragment.initialFlag;
                int i3 = i2 | 1;
                ((DemographicsQuestionsFragment) obj4).showScreen((DemographicsScreens) obj2, (Function0) obj3, composer4, U_2.j0(i3));
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composer;
                ((Integer) obj).getClass();
                ItemScreenComposablesKt.ItemListSection((MapBottomSheetData) obj4, (Function1) obj2, (Function1) obj3, composer5, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composer;
                ((Integer) obj).getClass();
                ComposeContentUtils.ListSection((List) obj4, (Function1) obj2, (Function1) obj3, composer6, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) composer;
                ((Integer) obj).getClass();
                int noFlags = ProfileFragment.NO_FLAGS;
                ((ProfileFragment) obj4).ComposeErrors((GenericErrors) obj2, (x0_2) obj3, composer7, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) composer;
                ((Integer) obj).getClass();
                Dialogs.ChangesDialog((Changes) obj4, (Function0) obj3, (Function1) obj2, composer8, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) composer;
                ((Integer) obj).getClass();
                // The four-argument constructor fixes kind 7 and fills the slots to match this
                // call.
                OrderScreensKt.StoreHeader((Function0) obj3, (Order) obj4, (Modifier) obj2, composer9, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) composer;
                ((Integer) obj).getClass();
                // The two Price arguments come from third and then secondary, so with the Object
                // constructor they keep that constructor's argument order.
                OrderScreensKt.PriceBreakdown((String) obj4, (Price) obj2, (Price) obj3, composer10, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer11 = (Composer) composer;
                ((Integer) obj).getClass();
                ScreenComponentsKt.RatingBar((Modifier) obj4, (Integer) obj3, (Function1) obj2, composer11, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer12 = (Composer) composer;
                ((Integer) obj).getClass();
                OrderScreens.HighlightedText((Modifier) obj4, (String) obj2, (String) obj3, composer12, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer13 = (Composer) composer;
                ((Integer) obj).getClass();
                Dialogs.FunctionDialog((ComposableFunction) obj4, (Integer) obj3, (Function1) obj2, composer13, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer14 = (Composer) composer;
                ((Integer) obj).getClass();
                Dialogs.PriceBreakdownSheet((PriceBreakdown) obj4, (Function0) obj3, (Function0) obj2, composer14, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer15 = (Composer) composer;
                ((Integer) obj).getClass();
                OrderScreens.VoucherFilterDialog((BasicVoucher) obj4, (List) obj2, (Function0) obj3, composer15, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer16 = (Composer) composer;
                ((Integer) obj).getClass();
                ContextUtils.ContextSelector((List) obj4, (Function1) obj2, (Function0) obj3, composer16, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer17 = (Composer) composer;
                ((Integer) obj).getClass();
                Dialogs.AnnouncementCard((Announcement) obj4, (Function0) obj3, (Function0) obj2, composer17, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer18 = (Composer) composer;
                ((Integer) obj).getClass();
                int defaultFlags = Referrals.DEFAULT_FLAGS;
                ((Referrals) obj4).show((String) obj3, (Function1) obj2, composer18, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer19 = (Composer) composer;
                ((Integer) obj).getClass();
                BannerContent.PlaceholderTextField((Modifier) obj4, (String) obj3, (Function1) obj2, composer19, U_2.j0(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Places its second argument in third and its third in secondary, so branches that read third
     * before secondary receive the arguments in constructor order.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.primary = obj;
        this.third = obj2;
        this.secondary = obj3;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 7 and stores the Function0, Order and Modifier where branch 7 reads them, so
     * StoreHeader receives them in this constructor's parameter order.
     */
    public ScreenContentLambda(Function0 function0, Order order, Modifier modifier, int i) {
        this.kind = 7;
        this.secondary = function0;
        this.primary = order;
        this.third = modifier;
        this.changedFlags = i;
    }
}
