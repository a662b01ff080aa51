/*
 * Re-runs one of twelve composable screens or sections with the same four arguments each time it
 * is invoked with a Composer. A constructor stores those arguments in four untyped slots, together
 * with a changed-flags int and an id. invoke switches on the id: ids 0 to 10 each pick a fixed
 * target, and any other id falls to AccountScreen. Each case casts the slots to its target's
 * parameter types, so the id and the slot contents must agree. If they do not, a
 * ClassCastException is thrown when invoke runs, not at construction.
 */
package app.badges;

import kotlin.Function;

import app.compose.screens.ArticleHandler;

import dialogs.Dialogs;

import contextutil.ContextUtils;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;

import W6.SpecialRewardsViewModel;

import com.app.tgtg.model.local.RatingReasons;
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse;
import com.app.tgtg.model.remote.item.response.AllergensInfo;
import com.app.tgtg.model.remote.order.OrderType;
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse;
import com.app.tgtg.model.remote.specialrewards.SpecialReward;

import app.ui.components2.OrderScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import input.InputFieldState;

import app.ui.item2.BannerContent;

import manageaccount.ManageAccountViewModel;

import velraTix.FavouriteWidgetUtilKt;

import referral.MediaUploader;

import viewutil.ViewExtensions;

import app.screens.parts.ScreenComponentsKt;

import badgescreen.BadgesScreenKt;

public final class ComposeLambda implements Function2 {
    /**
     * Changed flags captured at construction. Before every call, invoke ORs in bit 1 and passes
     * the result through ComposeFlags.updateChangedFlags. The field is final, so each invocation
     * starts from the same value.
     */
    public final int $$changed;
    /**
     * The four Object slots hold whatever arguments the selected case needs, and each case reads
     * them in its own order. Their names do not describe their contents: case 2, for example,
     * reads all four as Strings.
     */
    public final Object $colorGroups;
    public final Object $isDarkTheme;
    public final Object $onAction;
    public final Object $assetIconHeight;
    /**
     * Selects the case in invoke and is fixed for the life of the object. The
     * ManageAccountViewModel constructor sets it to 11, which lands in the default branch.
     */
    public final int $r8$classId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object i) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) i).getClass();
                // Example: with $$changed 4, the flag handed on is updateChangedFlags(5), since 4
                // | 1 = 5. The same expression appears in every branch.
                BadgesScreenKt.BadgesScreen((ArticleHandler) this.$colorGroups, (UserBadgesResponse) this.$assetIconHeight, (Function0) this.$onAction, (Function1) this.$isDarkTheme, composer2, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) i).getClass();
                BannerContent.PendingOrdersSection((ProfilePageResponse) this.$colorGroups, (Function0) this.$onAction, (Function0) this.$assetIconHeight, (Function2) this.$isDarkTheme, composer3, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                ((Integer) i).getClass();
                ScreenComponentsKt.DetailRow((String) this.$colorGroups, (String) this.$assetIconHeight, (String) this.$onAction, (String) this.$isDarkTheme, composer4, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composer;
                ((Integer) i).getClass();
                Dialogs.OrderTypeDialog((Long) this.$colorGroups, (OrderType) this.$assetIconHeight, (Boolean) this.$isDarkTheme, (Function0) this.$onAction, composer5, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composer;
                ((Integer) i).getClass();
                ContextUtils.AllergensInfoSheet((Function0) this.$onAction, (Function0) this.$colorGroups, (AllergensInfo) this.$assetIconHeight, (Function1) this.$isDarkTheme, composer6, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) composer;
                ((Integer) i).getClass();
                OrderScreens.FeedbackSection((List) this.$colorGroups, (String) this.$assetIconHeight, (Function1) this.$isDarkTheme, (Function1) this.$onAction, composer7, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) composer;
                ((Integer) i).getClass();
                ScreenComponentsKt.MoneyInputField((String) this.$colorGroups, (String) this.$assetIconHeight, (InputFieldState) this.$onAction, (Function1) this.$isDarkTheme, composer8, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) composer;
                ((Integer) i).getClass();
                ContextUtils.RatingReasonsSection((String) this.$colorGroups, (List) this.$assetIconHeight, (RatingReasons) this.$onAction, (Function1) this.$isDarkTheme, composer9, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) composer;
                ((Integer) i).getClass();
                ScreenComponentsKt.SpecialRewardSheet((SpecialReward) this.$colorGroups, (SpecialRewardsViewModel) this.$assetIconHeight, (Function0) this.$onAction, (Function0) this.$isDarkTheme, composer10, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer11 = (Composer) composer;
                ((Integer) i).getClass();
                BannerContent.ReferralScreen((Function0) this.$onAction, (Function0) this.$colorGroups, (Function0) this.$assetIconHeight, (Function0) this.$isDarkTheme, composer11, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer12 = (Composer) composer;
                ((Integer) i).getClass();
                ViewExtensions.MediaUploadDialog((MediaUploader) this.$colorGroups, (Function0) this.$onAction, (Function0) this.$assetIconHeight, (Function0) this.$isDarkTheme, composer12, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Reached for id 11 and for any other id outside 0 to 10. Such an id fails on the
            // ManageAccountViewModel cast unless the first slot holds one.
            default:
                Composer composer13 = (Composer) composer;
                ((Integer) i).getClass();
                FavouriteWidgetUtilKt.AccountScreen((ManageAccountViewModel) this.$colorGroups, (Function0) this.$onAction, (Function1) this.$isDarkTheme, (Function0) this.$assetIconHeight, composer13, ComposeFlags.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills $colorGroups, $assetIconHeight, $onAction and $isDarkTheme in argument order. This
     * matches the order in which cases 0, 2, 6, 7 and 8 read the slots.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.$r8$classId = i2;
        this.$colorGroups = obj;
        this.$assetIconHeight = obj2;
        this.$onAction = obj3;
        this.$isDarkTheme = obj4;
        this.$$changed = i;
    }

    /**
     * The first argument goes to $colorGroups, the two Function0 values to $onAction then
     * $assetIconHeight, and the callback to $isDarkTheme. This matches the read order of cases 1
     * and 10.
     */
    public ComposeLambda(Object obj, Function0 function0, Function0 function02, Function callback, int i, int i2) {
        this.$r8$classId = i2;
        this.$colorGroups = obj;
        this.$onAction = function0;
        this.$assetIconHeight = function02;
        this.$isDarkTheme = callback;
        this.$$changed = i;
    }

    /**
     * Puts the trailing callback in $onAction and the third argument in $isDarkTheme. This matches
     * cases 3 and 5, which pass $onAction as their last argument before the Composer.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Function callback, int i, int i2) {
        this.$r8$classId = i2;
        this.$colorGroups = obj;
        this.$assetIconHeight = obj2;
        this.$isDarkTheme = obj3;
        this.$onAction = callback;
        this.$$changed = i;
    }

    /**
     * Takes two Function0 values first and stores them in $onAction and $colorGroups. This matches
     * cases 4 and 9, which read $onAction before $colorGroups.
     */
    public ComposeLambda(Function0 function0, Function0 function02, Object obj, Function callback, int i, int i2) {
        this.$r8$classId = i2;
        this.$onAction = function0;
        this.$colorGroups = function02;
        this.$assetIconHeight = obj;
        this.$isDarkTheme = callback;
        this.$$changed = i;
    }

    /**
     * Fixes the id at 11 so invoke takes the default branch. It places the arguments where that
     * branch reads them: the view model, then the Function0, the Function1 and the second
     * Function0.
     */
    public ComposeLambda(ManageAccountViewModel manageAccountViewModel, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.$r8$classId = 11;
        this.$colorGroups = manageAccountViewModel;
        this.$onAction = function0;
        this.$isDarkTheme = function1;
        this.$assetIconHeight = function02;
        this.$$changed = i;
    }
}
