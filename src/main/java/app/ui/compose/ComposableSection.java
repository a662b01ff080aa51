/*
 * Draws one of nine buttons, chosen by classId, and wires each to the single stored action. invoke
 * is the Function2 entry point: it casts p1 to Composer and p2 to Number and hands both to
 * renderSection, which does all the work. Every branch of renderSection first checks whether it
 * may skip. Six branches then build a text button from a string resource with a remembered click
 * handler. One builds an icon button with ResourceLambdaCache.iconLambda, and two build a filled
 * Button whose modifier comes from dimension resources.
 */
package app.ui.compose;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;
import app.remember.LambdaFactory;
import app.screens.StringResourcesKt;
import app.ui.AppColors;
import app.ui.context.ContextUtils;
import app.ui.dimens.Dimens;
import app.ui.lambda.ComposableSingletons;
import androidx.compose.material3.ButtonColors;
import app.ui.material.ButtonStyles;
import androidx.compose.ui.Modifier;
import app.price.card.ClickLambda;
import textui.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId picks the branch in renderSection: 0 is the icon button, 3 and 7 are the filled buttons,
 * and 1, 2, 4, 5, 6 and any other value are text buttons.
 */
public final class ComposableSection implements Function2 {
    public final int classId;
    /**
     * Every branch uses action as its click target. The text and icon branches reach it through a
     * remembered handler, and the filled buttons reach it both directly and through a ClickLambda.
     */
    public final Function0 action;

    public ComposableSection(int classId, Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    /**
     * i is the changed-flags value for this call. In each branch, if i & 3 equals 2 and the
     * composer reports that it is skipping, the branch calls skipToGroupEnd and returns without
     * drawing. For example, i = 6 gives 6 & 3 = 2 and may skip, while i = 3 gives 3 and always
     * draws.
     */
    public final void renderSection(Composer composer, int i) {
        switch (this.classId) {
            case 0: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Composer composerImpl = (Composer) composer;
                // The replace group puts the remember lookup under its own key. endReplaceGroup
                // must run before the button is drawn, or the composer's groups would not balance.
                // Each branch uses a different key.
                composerImpl.startReplaceGroup(151480339);
                Function0 action = this.action;
                // Reuse the remembered click handler unless the action changed.
                boolean changed = composerImpl.changed(action);
                // changed(action) runs in its own statement before this read, so both composer
                // reads happen on every pass and in the same order, even when the stored value is
                // W.m_2.a.
                Object rememberedValue = composerImpl.rememberedValue();
                // A new handler is built by W.a_2.h with 4, the action and the composer when the
                // action changed or the stored value is W.m_2.a. Otherwise the value read from the
                // composer is passed on as it is.
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = W.a_2.h(4, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                // The remembered value is cast to Function0, so a stored value of any other type
                // would throw ClassCastException here.
                ContextUtils.IconButton((Function0) rememberedValue, null, false, null, null, ResourceLambdaCache.iconLambda, composerImpl, 196608, 30);
                return;
            }
            case 1: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Case 1 differs from case 2 only in its string resource, its group key and the
                // first factory argument, 16 here and 18 there. Both cases use LambdaFactory.
                String stringRes = StringResourcesKt.getStringRes(2132019303, composer);
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-1769802129);
                Function0 action = this.action;
                boolean changed = composerImpl.changed(action);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = LambdaFactory.rememberAction(16, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                // The plain text buttons in cases 1, 2, 4 and the default pass 0L for both colour
                // slots and end with the flag values 0 and 118.
                TextComposables.TextButton(stringRes, 0L, 0L, (Function0) rememberedValue, null, null, null, composerImpl, 0, 118);
                return;
            }
            case 2: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                String stringRes = StringResourcesKt.getStringRes(2132019315, composer);
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-870362884);
                Function0 action = this.action;
                boolean changed = composerImpl.changed(action);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = LambdaFactory.rememberAction(18, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                TextComposables.TextButton(stringRes, 0L, 0L, (Function0) rememberedValue, null, null, null, composerImpl, 0, 118);
                return;
            }
            case 3: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Unlike the text-button cases, case 3 remembers no handler. It wraps action in a
                // ClickLambda inside a composable lambda used as the button content, and gives it
                // to the button as its click. The first three of the four dimension values come
                // from the same resource.
                TextComposables.Button(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.e_2.q(androidx.compose.foundation.layout.e_2.a), ComposeFlags.dimensionResource(2131166122, composer), ComposeFlags.dimensionResource(2131166122, composer), ComposeFlags.dimensionResource(2131166122, composer), ComposeFlags.dimensionResource(2131166127, composer)), Dimens.dp(16), ButtonStyles.buttonColors(AppColors.getPrimary(), composer, 6), ButtonStyles.contentPadding(2, 62), null, ComposableSingletons.composableLambda(-1974381123, new ClickLambda(3, this.action), composer), this.action, composer, 196608, 16);
                return;
            }
            case 4: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Cases 4, 5, 6 and the default get their handlers from ClickLambdaFactory, with
                // first arguments 9, 12, 14 and 23.
                String stringRes = StringResourcesKt.getStringRes(2132017310, composer);
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-575333903);
                Function0 action = this.action;
                boolean changed = composerImpl.changed(action);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = ClickLambdaFactory.rememberAction(9, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                TextComposables.TextButton(stringRes, 0L, 0L, (Function0) rememberedValue, null, null, null, composerImpl, 0, 118);
                return;
            }
            case 5: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Cases 5 and 6 show the same string. Both pass onPrimary as the content colour
                // and primary as the container colour, with flags 432 and 112, and differ only in
                // group key and factory argument, 12 against 14.
                String stringRes = StringResourcesKt.getStringRes(2132017349, composer);
                long contentColor = AppColors.getOnPrimary();
                long containerColor = AppColors.getPrimary();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(1671725612);
                Function0 action = this.action;
                boolean changed = composerImpl.changed(action);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = ClickLambdaFactory.rememberAction(12, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                TextComposables.TextButton(stringRes, contentColor, containerColor, (Function0) rememberedValue, null, null, null, composerImpl, 432, 112);
                return;
            }
            case 6: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                String stringRes = StringResourcesKt.getStringRes(2132017349, composer);
                long contentColor = AppColors.getOnPrimary();
                long containerColor = AppColors.getPrimary();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-347880900);
                Function0 action = this.action;
                boolean changed = composerImpl.changed(action);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = ClickLambdaFactory.rememberAction(14, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                TextComposables.TextButton(stringRes, contentColor, containerColor, (Function0) rememberedValue, null, null, null, composerImpl, 432, 112);
                return;
            }
            case 7: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Case 7 uses one dimension resource for both values. Like case 3, it passes
                // action through a ClickLambda and as the button's click rather than a remembered
                // handler.
                Modifier modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.e_2.q(androidx.compose.foundation.layout.e_2.a), ComposeFlags.dimensionResource(2131166125, composer), ComposeFlags.dimensionResource(2131166125, composer));
                // Both filled buttons get their colours from ButtonStyles.buttonColors with the
                // primary colour, and both pass Dimens.dp(16) as the second Button argument.
                ButtonColors buttonColors = ButtonStyles.buttonColors(AppColors.getPrimary(), composer, 6);
                // Case 7 passes null where case 3 passes contentPadding(2, 62). It keys its
                // content lambda with 179430926 and ClickLambda 10, and ends with 24 where case 3
                // ends with 16.
                TextComposables.Button(modifier, Dimens.dp(16), buttonColors, null, null, ComposableSingletons.composableLambda(179430926, new ClickLambda(10, this.action), composer), this.action, composer, 196608, 24);
                return;
            }
            default: {
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The default branch serves classId 8 and every value outside 0 to 7, negative
                // ones included.
                String stringRes = StringResourcesKt.getStringRes(2132019185, composer);
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-1449193740);
                Function0 action = this.action;
                boolean changed = composerImpl.changed(action);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == W.m_2.a) {
                    rememberedValue = ClickLambdaFactory.rememberAction(23, action, composerImpl);
                }
                composerImpl.endReplaceGroup();
                TextComposables.TextButton(stringRes, 0L, 0L, (Function0) rememberedValue, null, null, null, composerImpl, 0, 118);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Every case makes the same call. p2 must be a non-null Number: a null p2 throws
        // NullPointerException at intValue, and a non-Number throws ClassCastException.
        switch (this.classId) {
            case 0:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 2:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 3:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 4:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 5:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 6:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 7:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                renderSection((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
