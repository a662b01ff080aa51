/*
 * Renders one of six Compose contents chosen by kind: a bottom-anchored banner card inside a
 * dialog window, a confirmation dialog, a tab icon with a count badge, a voucher card, a content
 * card, or a dialog card. Each kind casts first, onClick and second to its own types, so a
 * mismatch throws a ClassCastException during composition. invoke is the entry point used as a
 * composable lambda. It unpacks the composer and change flags and passes them to content, which
 * does all the drawing. Callbacks that must stay stable are kept in the composer's remembered
 * slots inside keyed replace groups.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import cards.Cards
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.voucher.BasicVoucher
import composable.ComposableLambdas
import contentcards.ContentCardState
import dialogcontent.DialogContent
import dialogui.Dialogs
import material.BadgedBoxes
import material.CardStyles
import navcontent.BadgeCountContent
import W.StateActions
import platform.InputKeys
import runtime.ComposeFunctions
import screenactions.ScreenActions
import tabs.TabIcon
import tabs.TabItem
import app.ui.AppColors

/**
 * Composable content for banners, dialogs, tab icons and cards;
 * [kind] selects which content is shown.
 */
class BadgeContent(
    val kind: Int,
    val first: Any?,
    val onClick: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the confirmation-dialog variant (kind 1). Its first parameter is onClick, while the
     * primary constructor puts first before onClick, so the values are reordered when it
     * delegates.
     */
    constructor(onClick: () -> Unit, first: ScreenActions, second: MutableState<*>) : this(1, first, onClick, second)

    /**
     * Every branch first checks whether it can skip: when the low two bits of changed equal 2 and
     * the composer reports skipping, it calls skipToGroupEnd and returns, leaving the previous
     * output in place. Otherwise the branch casts the three values to its own types. For example,
     * kind 2 reads them as the current TabItem, this tab's TabItem and a nullable badge count.
     */
    @OptIn(InternalComposeApi::class)
    fun content(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The parent of the current view must implement DialogWindowProvider, so this
                // branch only works when composed inside a dialog window. Anywhere else the cast
                // throws.
                val parent = composer.consume(LocalView).parent
                val windowProvider = parent as DialogWindowProvider
                // Dialog sits at the bottom of the screen without dimming what is behind it.
                windowProvider.window.setGravity(80)
                windowProvider.window.setDimAmount(0.0f)
                val baseModifier = (first as Modifier).fillMaxWidth().wrapContentHeight()
                val dismiss = onClick as () -> Unit
                // The dismiss callback from onClick is wrapped in DismissGesture and attached
                // through pointerInput, so pointer input on the banner can close it.
                val dismissGesture = DismissGesture(2, dismiss)
                val gestureModifier = ComposeFunctions.pointerInput(baseModifier, InputKeys.DEFAULT, dismissGesture)
                val horizontalPadding = ComposeFunctions.dimensionResource(2131166125, composer)
                val verticalPadding = ComposeFunctions.dimensionResource(2131166125, composer)
                // Vertical padding is the sum of two dimension resources, while horizontal padding
                // uses only one of them.
                val paddedModifier = gestureModifier.padding(
                    horizontal = horizontalPadding,
                    vertical = ComposeFunctions.dimensionResource(2131165287, composer) + verticalPadding,
                )
                val shadowSize = 8.dp
                val innerShadow = AppColors.shadowPrimary
                // Two shadows are stacked: first an 8 dp shadow in the primary shadow color, then
                // a 13 dp shadow in the secondary color chained onto the already shadowed
                // modifier.
                val innerShadowModifier = paddedModifier.shadow(shadowSize, ambientColor = innerShadow, spotColor = innerShadow)
                val outerShadow = AppColors.shadowSecondary
                val cardModifier = innerShadowModifier.shadow(13.dp, ambientColor = outerShadow, spotColor = outerShadow)
                val colors = CardStyles.colors(AppColors.bannerBackground, composer, 6)
                // The corner radius reuses shadowSize, so the card has 8 dp corners. The banner
                // detail from second is drawn inside through a remembered lambda.
                Cards.card(
                    cardModifier,
                    RoundedCornerShape(shadowSize),
                    colors,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(-1332995736, SwitchingComposableLambda(second as UserBadgeBannerDetail, 2), composer),
                    composer,
                    196608,
                    24,
                )
            }
            1 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The confirm action sits in its own replace group, which keeps its remembered
                // slot in a fixed place across recompositions.
                composer.startReplaceGroup(1260115302)
                val onConfirm = onClick as () -> Unit
                val confirmChanged = composer.changed(onConfirm)
                val actions = first as ScreenActions
                val actionChanged = confirmChanged or composer.changedInstance(actions)
                var confirmAction = composer.rememberedValue()
                val empty = Composer.Empty
                // A new BoundAction is made on first composition, while the slot is still
                // Composer.Empty, or when either onConfirm or the ScreenActions instance has
                // changed. Otherwise the stored action is reused, so the dialog keeps receiving
                // the same callback.
                if (actionChanged || confirmAction === empty) {
                    confirmAction = BoundAction(1, onConfirm, actions)
                    composer.updateRememberedValue(confirmAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1260121407)
                val dialogState = second as MutableState<*>
                val rememberedDismiss = composer.rememberedValue()
                // A stored dismiss callback is reused as it is. Only when the slot is empty is one
                // obtained from StateActions.dismissAction for the dialog state in second.
                val dismissAction = (
                    if (rememberedDismiss === empty) {
                        StateActions.dismissAction(dialogState, 1, composer)
                    } else {
                        rememberedDismiss
                    }
                    ) as () -> Unit
                composer.endReplaceGroup()
                Dialogs.confirmationDialog(confirmAction as () -> Unit, dismissAction, composer, 48)
            }
            2 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val current = first as TabItem
                val tab = onClick as TabItem
                // The selected icon is shown only when the current tab equals this tab. For
                // example, with current = tab A and tab = tab B, B's unselectedIcon is used.
                val iconRes = if (current != tab) tab.unselectedIcon else tab.selectedIcon
                BadgedBoxes.badgedBox(
                    ComposableLambdas.rememberLambda(784296006, BadgeCountContent(3, tab, second as Int?), composer),
                    null,
                    ComposableLambdas.rememberLambda(-2084275452, TabIcon(iconRes, 0), composer),
                    composer,
                    390,
                    2,
                )
            }
            3 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // This is a voucher card with 12 dp corners and no modifier. first is the voucher,
                // onClick is the click callback, and second is a list passed into CardContent.
                Cards.card(
                    null,
                    RoundedCornerShape(12.dp),
                    CardStyles.colors(AppColors.surfaceColor, composer, 6),
                    null,
                    null,
                    ComposableLambdas.rememberLambda(
                        -562156627,
                        CardContent(first as BasicVoucher, onClick as () -> Unit, second as List<*>, 9),
                        composer,
                    ),
                    composer,
                    196608,
                    25,
                )
            }
            4 -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Padding uses one dimension resource for start, top and end, and a different one
                // for bottom.
                val cardModifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
                    start = ComposeFunctions.dimensionResource(2131166122, composer),
                    top = ComposeFunctions.dimensionResource(2131166122, composer),
                    end = ComposeFunctions.dimensionResource(2131166122, composer),
                    bottom = ComposeFunctions.dimensionResource(2131166127, composer),
                )
                val colors = CardStyles.colors(AppColors.surfaceColor, composer, 6)
                // This is a content card with 16 dp corners and 2 dp elevation. first is the card
                // state, and onClick and second are both callbacks handed to CardContent.
                Cards.card(
                    cardModifier,
                    RoundedCornerShape(16.dp),
                    colors,
                    CardStyles.elevation(2.dp, 62),
                    null,
                    ComposableLambdas.rememberLambda(
                        -1288735426,
                        CardContent(first as ContentCardState, onClick as () -> Unit, second as () -> Unit, 10),
                        composer,
                    ),
                    composer,
                    196608,
                    16,
                )
            }
            else -> {
                if ((changed and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Any kind outside 0 to 4 lands here. first must be a Modifier, which is padded on
                // all sides by one dimension resource, and the two callbacks go to DialogContent.
                val cardModifier = (first as Modifier).fillMaxWidth().wrapContentHeight()
                    .padding(ComposeFunctions.dimensionResource(2131166125, composer))
                val colors = CardStyles.colors(AppColors.surfaceColor, composer, 6)
                Cards.card(
                    cardModifier,
                    RoundedCornerShape(16.dp),
                    colors,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(
                        1599330333,
                        DialogContent(onClick as () -> Unit, second as () -> Unit, 3),
                        composer,
                    ),
                    composer,
                    196608,
                    24,
                )
            }
        }
    }

    /**
     * Every branch does the same thing: it casts the composer, converts the change flags with
     * toInt and calls content, then returns Unit. Because of toInt, changedArg may be any Number.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                content(composerArg as Composer, (changedArg as Number).toInt())
                Unit
            }
            1 -> {
                content(composerArg as Composer, (changedArg as Number).toInt())
                Unit
            }
            2 -> {
                content(composerArg as Composer, (changedArg as Number).toInt())
                Unit
            }
            3 -> {
                content(composerArg as Composer, (changedArg as Number).toInt())
                Unit
            }
            4 -> {
                content(composerArg as Composer, (changedArg as Number).toInt())
                Unit
            }
            else -> {
                content(composerArg as Composer, (changedArg as Number).toInt())
                Unit
            }
        }
    }
}
