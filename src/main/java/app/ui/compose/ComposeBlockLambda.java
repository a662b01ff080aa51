/*
 * Defers one of four composable calls. A constructor stores the arguments in shared fields
 * together with a kind, and invoke, given a Composer and a changed int, casts those fields back
 * and calls the composable that kind selects. The same field holds a different type for each kind,
 * so the stored values must match the casts of that kind's branch, or invoke throws
 * ClassCastException. Each branch forwards changed with bit 0 set through
 * ComposeFlags.updateChangedFlags, passes defaults as given and returns Unit.INSTANCE.
 */
package app.ui.compose;

import app.compose.screens.ArticleHandler;

import app.screens.ScreenComponentsKt;

import app.ui.screen.OrderScreensKt;

import app.ui.binding.ViewBindings;

import com.app.tgtg.model.remote.badge.response.UserBadgesResponse;
import com.app.tgtg.model.remote.item.response.CharityItem;
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse;

import components.ScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.material3.SheetState;

public final class ComposeBlockLambda implements Function2 {
    // Selects which composable is rendered by invoke.
    public final int kind;

    /**
     * Modifier for kinds 0 to 2; any other kind reads it as a SheetState.
     */
    public final Object target;

    /**
     * Section for kind 0, UserBadgesResponse for 1, CharityItem for 2, and a Function1 for other
     * kinds.
     */
    public final Object subject;

    /**
     * A String url for kind 0, ArticleHandler for 1, Function0 for 2, and a String text for other
     * kinds.
     */
    public final Object extra;

    /**
     * Every branch passes this to its composable without a cast.
     */
    public final Function0 callback;

    /**
     * Function0 for kinds 0 and 2, Function1 for kind 1, and an AddNewVoucherResponse for other
     * kinds.
     */
    public final Object action;

    /**
     * invoke sets bit 0 before forwarding, so a stored 6 reaches updateChangedFlags as 7 and a
     * stored 7 stays 7.
     */
    public final int changed;

    public final int defaults;

    public ComposeBlockLambda(Modifier modifier, Section selectedSection, String url, Function0 onDismiss, Function0 onOpenBadgeDetails, int changed, int defaults) {
        this.kind = 0;
        this.target = modifier;
        this.subject = selectedSection;
        this.extra = url;
        this.callback = onDismiss;
        this.action = onOpenBadgeDetails;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0, 1 or 2, negatives included, takes the default branch.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                Section section = (Section) this.subject;
                String url = (String) this.extra;
                Function0 function = (Function0) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                OrderScreensKt.BadgeEarnedBottomSheet(modifier, section, url, this.callback, function, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.target;
                UserBadgesResponse response = (UserBadgesResponse) this.subject;
                ArticleHandler handler = (ArticleHandler) this.extra;
                Function1 function = (Function1) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                ViewBindings.renderBadges(modifier, response, handler, function, this.callback, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.target;
                CharityItem item = (CharityItem) this.subject;
                Function0 function = (Function0) this.action;
                // In this kind the composable takes callback, then action, then extra, which is
                // not the field order.
                Function0 function1 = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                ScreenComponents.CharityItemCard(modifier, item, this.callback, function, function1, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                SheetState sheetState = (SheetState) this.target;
                Function1 function = (Function1) this.subject;
                // Here action holds the response and extra the text; the call order target,
                // subject, callback, action, extra matches the general constructor's parameter
                // order.
                AddNewVoucherResponse response = (AddNewVoucherResponse) this.action;
                String text = (String) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                ScreenComponentsKt.AddVoucherBottomSheet(sheetState, function, this.callback, response, text, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeBlockLambda(Modifier modifier, UserBadgesResponse userBadges, ArticleHandler handler, Function1 onAction, Function0 onDismiss, int changed, int defaults) {
        this.kind = 1;
        this.target = modifier;
        this.subject = userBadges;
        this.extra = handler;
        this.action = onAction;
        this.callback = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds any kind, including 2 and the default branch; nothing checks that the arguments fit
     * the casts invoke applies for the given kind.
     */
    public ComposeBlockLambda(Object target, Object subject, Function0 callback, Object action, Object extra, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.callback = callback;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }
}
