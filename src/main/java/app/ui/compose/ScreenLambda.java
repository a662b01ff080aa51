/*
 * Defers one of sixteen composable calls behind a single Function2. A constructor stores up to
 * four arguments in the shared target, subject, detail and action fields plus a kind, and invoke,
 * given a Composer and a changed int, casts the fields back to the types that kind expects and
 * calls its composable. The meaning and type of each field change from kind to kind, so values
 * must be stored to match the branch, or invoke throws ClassCastException. Most branches pass
 * changed with bit 0 set through ComposeFlags.updateChangedFlags, along with defaults; kind 12
 * swaps these roles. Kinds 8, 12 and 15 have dedicated constructors.
 */
package app.ui.compose;

import android.app.Activity;

import app.compose.screens.ArticleHandler;

import app.order.ui.ItemModel;

import app.support.ItemNavigator;

import app.ui.components2.OrderComponents;

import app.screens.ScreenComponentsKt;

import kotlin.Function;

import com.app.tgtg.model.remote.Server;
import com.app.tgtg.model.remote.badge.Badge;
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails;

import components.ScreenComponents;

import app.ui.content.ComposeContentUtils;

import app.ui.context.ContextUtils;

import dialogs.Dialogs;

import filters.FilterState;

import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import manageaccount.ManageAccountViewModel;

import androidx.compose.ui.Modifier;

import app.order.flow.OrderViewModel;

import app.discover3.ReferralAcceptanceState;

import referral.Referrals;

import W6.SpecialRewardsViewModel;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.font.FontFamily;

import textui.TextComposables;

public final class ScreenLambda implements Function2 {
    // Selects which composable is rendered by invoke.
    public final int kind;

    /**
     * Modifier for most kinds; Activity for 6, Boolean for 8, List for 11 and Function0 for 12.
     */
    public final Object target;

    /**
     * The main value of each kind, for example a Badge in 1, a FilterState in 5, or the Referrals
     * whose method the default branch calls.
     */
    public final Object subject;

    /**
     * Mostly a second value or a second callback: String in 0 and 12, FontFamily in 14, List in 4
     * and the default, Function1 in 5 and 11.
     */
    public final Object detail;

    /**
     * Function0 in most kinds, but Function1 in 1, Integer in 3 and Server in the default branch.
     */
    public final Object action;

    /**
     * Changed flags for every kind except 12, where it is a plain int argument to ActionRow.
     */
    public final int changed;

    /**
     * Defaults bit mask for every kind except 12, where it carries the changed flags instead.
     */
    public final int defaults;

    /**
     * General form. target is typed Modifier, so this form fits only kinds whose branch casts
     * target to Modifier.
     */
    public ScreenLambda(Modifier target, Object subject, Object detail, Object action, int changed, int defaults, int kind) {
        // Because action is typed Object here, this is the form that can build kind 1 (Function1
        // action) and kind 3 (Integer action).
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.detail = detail;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 15 and above, and negative kinds, all take the default branch, which expects
        // Referrals in subject.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                String s = (String) this.subject;
                String s1 = (String) this.detail;
                Function0 function = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, changed 4 is forwarded as 5 and changed 5 stays 5.
                ScreenComponents.LabeledRow(modifier, s, s1, function, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.target;
                Badge badge = (Badge) this.subject;
                ArticleHandler handler = (ArticleHandler) this.detail;
                Function1 function = (Function1) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScreenComponents.BadgeItem(modifier, badge, handler, function, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.target;
                Activity activity = (Activity) this.subject;
                ManageAccountViewModel viewModel = (ManageAccountViewModel) this.detail;
                Function0 function = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ItemNavigator.renderHistoryScreen(modifier, activity, viewModel, function, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.target;
                NavHostController details = (NavHostController) this.subject;
                ItemModel model = (ItemModel) this.detail;
                // The Integer in action is cast, not unboxed, so a null value reaches TabPage as
                // null.
                Integer integer = (Integer) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScreenComponents.TabPage(modifier, details, model, integer, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.target;
                List list = (List) this.subject;
                List list1 = (List) this.detail;
                Function0 function = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 4 takes two Lists, from subject and detail, with action as the callback.
                ScreenComponents.ListSection(modifier, list, list1, function, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier modifier = (Modifier) this.target;
                FilterState state = (FilterState) this.subject;
                // Here, and in kinds 6, 7, 8, 10, 11 and 13, the composable receives action before
                // detail.
                Function0 function = (Function0) this.action;
                Function1 function1 = (Function1) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeContentUtils.FilterContent(modifier, state, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                // target is an Activity here, so this kind cannot be built with the
                // Modifier-typed constructor.
                Activity activity = (Activity) this.target;
                OrderViewModel viewModel = (OrderViewModel) this.subject;
                Function0 function = (Function0) this.action;
                Function0 function1 = (Function0) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Called without a Modifier; the Activity from target goes first.
                OrderComponents.CollectionScreen(activity, viewModel, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) this.target;
                Boolean b1 = (Boolean) this.subject;
                Function0 function = (Function0) this.action;
                Function0 function1 = (Function0) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScreenComponentsKt.YesNoButtons(modifier, b1, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 stores the question text in subject and the Boolean in target, yet passes
                // the text first; its dedicated constructor fills the fields this way.
                String s = (String) this.subject;
                Boolean b1 = (Boolean) this.target;
                Function0 function = (Function0) this.action;
                Function0 function1 = (Function0) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike most kinds, YesNoQuestion takes no Modifier.
                OrderComponents.YesNoQuestion(s, b1, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier modifier = (Modifier) this.target;
                String s = (String) this.subject;
                ReferralAcceptanceState model = (ReferralAcceptanceState) this.detail;
                Function0 function = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 9 keeps the ReferralAcceptanceState in detail and the callback in action.
                OrderComponents.StatusButton(modifier, s, model, function, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier modifier = (Modifier) this.target;
                Integer integer = (Integer) this.subject;
                Function0 function = (Function0) this.action;
                Function0 function1 = (Function0) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Dialogs.showDialog(modifier, integer, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                // target holds a List here, so only the Object-typed constructor fits this kind.
                List list = (List) this.target;
                SpecialRewardsViewModel viewModel = (SpecialRewardsViewModel) this.subject;
                Function0 function = (Function0) this.action;
                Function1 function1 = (Function1) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ContextUtils.RewardsSection(list, viewModel, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 12: {
                String s = (String) this.subject;
                String s1 = (String) this.detail;
                Function0 function = (Function0) this.action;
                // The second callback comes from target, which the kind 12 constructor fills with
                // a Function0.
                Function0 function1 = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here defaults supplies the flags: defaults 2 becomes 3 before
                // updateChangedFlags, while changed goes to ActionRow unmodified as its second
                // argument, and no defaults mask is passed.
                int flags = ComposeFlags.updateChangedFlags(this.defaults | 1);
                ContextUtils.ActionRow(s, this.changed, s1, function, function1, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Modifier modifier = (Modifier) this.target;
                C2CReferralDetails details = (C2CReferralDetails) this.subject;
                Function0 function = (Function0) this.action;
                Function0 function1 = (Function0) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 13 has the same layout as kind 7, except that subject holds
                // C2CReferralDetails instead of a Boolean.
                ContextUtils.ReferralDetails(modifier, details, function, function1, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier modifier = (Modifier) this.target;
                String s = (String) this.subject;
                FontFamily fontFamily = (FontFamily) this.detail;
                Function0 function = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 14 passes the FontFamily from detail as the third argument.
                TextComposables.StyledText(modifier, s, fontFamily, function, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // ReferralList is an instance method, so a null subject throws
                // NullPointerException here before anything is rendered.
                Referrals referrals = (Referrals) this.subject;
                Modifier modifier = (Modifier) this.target;
                List list = (List) this.detail;
                Server server = (Server) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int stability = Referrals.stability;
                referrals.ReferralList(modifier, list, server, composer, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Form for kinds whose target is not a Modifier, such as 6 (Activity) and 11 (List). detail
     * is typed Function, but those branches cast it to Function0 or Function1, so the object
     * passed must be that type too.
     */
    public ScreenLambda(Object target, Object subject, Function0 action, Function detail, int changed, int defaults, int kind) {
        // Since action is typed Function0 here, kinds 1, 3 and 15 cannot be built with this form.
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.action = action;
        this.detail = detail;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 12; the parameter order mirrors the ActionRow call, with changed in second place.
     */
    public ScreenLambda(String subject, int changed, String detail, Function0 action, Function0 target, int defaults) {
        this.kind = 12;
        this.subject = subject;
        this.changed = changed;
        this.detail = detail;
        this.action = action;
        this.target = target;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 8 with the types that branch casts to, so its casts cannot fail.
     */
    public ScreenLambda(String subject, Boolean target, Function0 action, Function0 detail, int changed, int defaults) {
        this.kind = 8;
        this.subject = subject;
        this.target = target;
        this.action = action;
        this.detail = detail;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 15, the only kind set here that reaches the default branch.
     */
    public ScreenLambda(Referrals subject, Modifier target, List detail, Server action, int changed, int defaults) {
        this.kind = 15;
        this.subject = subject;
        this.target = target;
        this.detail = detail;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
