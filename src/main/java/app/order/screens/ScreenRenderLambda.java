/*
 * Re-invokes one of fourteen composables with a captured target and change flags, acting as a
 * restart lambda for Compose. The kind picks the callee, the target is cast to the type that
 * callee needs, and the stored changed value is forwarded on each invoke. Kinds 0 to 12 each map
 * to a fixed call, and any other kind, negative ones included, falls to the button preview screen.
 * The composer given at call time is used, while the flags argument of invoke is ignored.
 */
package app.order.screens;

import androidx.compose.runtime.Composer;
import W.U_2;

import app.ui.screen.OrderScreensKt;
import app.ui.item.ItemScreenComposablesKt;
import app.ui.item2.BannerContent;

import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment;
import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet;
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment;
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity;
import com.app.tgtg.customview.TagContainerView;
import com.app.tgtg.customview.compose.buttons.previews.ButtonPreviewActivity;
import com.app.tgtg.model.remote.item.ItemTagInfo;
import com.app.tgtg.model.remote.order.UpdateNotificationType;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher;
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher;

import components.ScreenComponents;

import content.ComposeContentUtils;

import descriptor.ContentDescriptor;

import dialogs.Dialogs;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.referral.ReferralInfoItem;

import voucher.VoucherComposables;

/**
 * Holds no composer of its own, so each invoke draws into whichever composer it is given and one
 * instance can run again on every recomposition.
 */
public final class ScreenRenderLambda implements Function2 {
    // Selects which composable is rendered for the captured target
    public final int kind;
	/**
	 * Its runtime type must match kind: kind 2 needs a PaymentMethods and kind 5 a MapBottomSheet,
	 * and a mismatch throws ClassCastException at the cast.
	 */
	public final Object target;
    // Changed flags of the original call, forwarded on recomposition
    public final int changed;

	/**
	 * Arguments come in the order target, changed, kind, while the fields are declared kind first,
	 * so callers must pass kind last.
	 */
	public ScreenRenderLambda(Object target, int changed, int kind) {
        this.kind = kind;
		this.target = target;
        this.changed = changed;
	}

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Object target = this.target;
        int changed = this.changed;
        switch (kind) {
            case 0:
                NavHostController itemDetails = (NavHostController) target;
                Composer composer = (Composer) composerArg;
                // changed | 1 sets the lowest bit before U_2.j0 is applied: changed 4 becomes 5,
                // while changed 5 stays 5. Every branch uses the same expression.
                ScreenComponents.ItemDetailsContent(itemDetails, composer, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 1:
                UpdateNotificationType updateNotificationType = (UpdateNotificationType) target;
                Composer composer2 = (Composer) composerArg;
                OrderScreensKt.ChangeNotice(updateNotificationType, composer2, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 2:
                PaymentMethods paymentMethods = (PaymentMethods) target;
                Composer composer3 = (Composer) composerArg;
                ItemScreenComposablesKt.PaymentMethodIcon(paymentMethods, composer3, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 3:
                DemographicsThanksFragment demographicsThanksFragment = (DemographicsThanksFragment) target;
                Composer composer4 = (Composer) composerArg;
                // Here and in several later branches the target is the receiver (fragment, bottom
                // sheet, activity, view) rather than an argument, so only the composer and flags
                // are passed.
                demographicsThanksFragment.showContent(composer4, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 4:
                ContentDescriptor contentDescriptor = (ContentDescriptor) target;
                Composer composer5 = (Composer) composerArg;
                ComposeContentUtils.DescriptorContent(contentDescriptor, composer5, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 5:
                MapBottomSheet mapBottomSheet = (MapBottomSheet) target;
                Composer composer6 = (Composer) composerArg;
                mapBottomSheet.sheetContent(composer6, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 6:
                RatingThanksFragment ratingThanksFragment = (RatingThanksFragment) target;
                Composer composer7 = (Composer) composerArg;
                ratingThanksFragment.Content(composer7, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 7:
                PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) target;
                Composer composer8 = (Composer) composerArg;
                paymentOptionsActivity.Content(composer8, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 8:
                CountryBasedVoucher countryBasedVoucher = (CountryBasedVoucher) target;
                Composer composer9 = (Composer) composerArg;
                VoucherComposables.CountryVoucherDetails(countryBasedVoucher, composer9, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 9:
                CurrencyBasedVoucher currencyBasedVoucher = (CurrencyBasedVoucher) target;
                Composer composer10 = (Composer) composerArg;
                VoucherComposables.CurrencyVoucherDetails(currencyBasedVoucher, composer10, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 10:
                ReferralInfoItem referralInfoItem = (ReferralInfoItem) target;
                Composer composer11 = (Composer) composerArg;
                Dialogs.ReferralInfo(referralInfoItem, composer11, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 11:
                ItemTagInfo itemTagInfo = (ItemTagInfo) target;
                Composer composer12 = (Composer) composerArg;
                BannerContent.TagBanner(itemTagInfo, composer12, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            case 12:
                TagContainerView tagContainerView = (TagContainerView) target;
                Composer composer13 = (Composer) composerArg;
                tagContainerView.tagsContent(composer13, U_2.j0(changed | 1));
                return Unit.INSTANCE;
            // Reached for kind 13 and for any value outside 0 to 12. An unexpected kind therefore
            // ends in a cast to ButtonPreviewActivity and throws if the target is anything else.
            default:
                ButtonPreviewActivity buttonPreviewActivity = (ButtonPreviewActivity) target;
                Composer composer14 = (Composer) composerArg;
                buttonPreviewActivity.ButtonPreviewScreen(composer14, U_2.j0(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
