/*
 * Wraps several UI pieces behind one ComposableFunction, choosing the piece by the integer kind
 * fixed at construction and casting the untyped target to the type that kind expects. invoke sends
 * kind 8 straight to openParcelTracking as an ordinary callback and passes every other kind to
 * content along with the Composer given as p2. content either emits composable UI (badge texts, a
 * badge banner, a content screen, a map bottom sheet, collapsible order text, a tab indicator) or,
 * for kinds 4, 5, 6 and any unmatched kind, returns a Modifier built by clickableComposed. A
 * target or argument of the wrong type for the kind fails at its cast with a ClassCastException.
 */
package app.ui.compose

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.app.DatePickerDialog
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import W.compose
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import navcontent.NavigateAction
import callbacks.SheetCallback
import app.ui.datepicker.DeferredAction
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment
import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.badge.BadgeButton
import com.app.tgtg.model.remote.badge.BadgeCollection
import com.app.tgtg.model.remote.badge.BadgeUserStatus
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.order.Order
import functions.ComposableFunction
import app.ui.components3.ParcelableBadgeAction as MapClickTarget
import map.SheetSelectAction
import androidx.navigation.NavHostController as ScreenNavigator
import sheet.MapBottomSheetContent
import text.styledString
import app.ui.AppColors
import theme.AppTypography
import ui.ContentScreen
import images.RemoteImage
import viewmodels.ContentViewModel
import app.di.ActivityLauncher
import widgets.CollapsibleText

/**
 * target has no fixed type; its real type depends on kind. Both values are set once, so an
 * instance always takes the same branch.
 */
class SwitchingComposableLambda(
    private val target: Any?,
    private val kind: Int,
) : ComposableFunction {

    /**
     * Kind 8 is a plain callback (order id, page link, page title). The other kinds are composable
     * lambdas in their compiled form: p2 is the composer and p3 the changed bits, and they run in
     * that composition.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 8) return openParcelTracking(p1, p2, p3)
        // Starts as Unit and is replaced only when the lambda given to compose runs and stores
        // what content returns, such as the Modifier for kind 4.
        var result: Any? = Unit
        (p2 as Composer).compose { result = content(p1, p2, p3) }
        return result
    }

    /**
     * Branches that only emit UI return Unit, and the click branches return a Modifier, so a
     * caller must know its kind to use the result. p1 is PaddingValues for kind 3, the tab
     * position list for kind 10 and a Modifier for kinds 4, 5, 6, 9 and else. p2 and p3 matter
     * here only for kind 8.
     */
    @Composable
    fun content(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        // Kind 0 needs a BadgeButton target and draws its title centered in the button text style.
        0 -> {
            Text(
                (target as BadgeButton).title,
                style = AppTypography.buttonText.copy(
                    color = AppColors.buttonContent,
                    textAlign = TextAlign.Center,
                ),
            )
            Unit
        }
        1 -> {
            // Kind 1 shows a BadgeCollection title, start-aligned, with padding taken from a
            // dimension resource.
            val card = target as BadgeCollection
            val mod = Modifier.padding(dimensionResource(2131166125))
            Text(
                card.title,
                mod,
                style = AppTypography.titleText.copy(
                    color = AppColors.primaryText,
                    textAlign = TextAlign.Start,
                ),
            )
            Unit
        }
        2 -> {
            // Kind 2 builds the badge banner as a row: an image with an optional count bubble,
            // then a weighted column with status and progress, then a trailing image.
            val detail = target as UserBadgeBannerDetail
            Row(
                androidx.compose.foundation.layout.e_2.q(Modifier.fillMaxWidth())
                    .padding(dimensionResource(2131166122))
            ) {
                Box {
                    RemoteImage(
                        detail.imageUrl,
                        null,
                        Modifier.height(84.dp).width(84.dp).align(Alignment.Center),
                        contentScale = ContentScale.Crop,
                    )
                    // The bubble needs a non-null totalBadges of at least 2. For 3 badges it reads
                    // "+2"; a count of 0, 1 or null shows only the image.
                    val totalBadges = detail.totalBadges
                    if (totalBadges != null) {
                        // the image already shows one badge, the counter shows the rest
                        if (totalBadges >= 2) {
                            Box(
                                Modifier.wrapContentSize()
                                    .align(Alignment.BottomEnd)
                                    .clip(CircleShape)
                                    .background(AppColors.badgeBackground)
                            ) {
                                Text(
                                    "+" + (totalBadges - 1),
                                    Modifier.padding(dimensionResource(2131166131)),
                                    style = AppTypography.badgeCountText.copy(
                                        color = AppColors.badgeContent,
                                        textAlign = TextAlign.Center,
                                    ),
                                )
                            }
                        }
                    }
                }
                // weight(1f) gives this column the width left over once the image box and the
                // trailing icon are measured.
                Column(
                    Modifier.weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = dimensionResource(2131166122))
                ) {
                    // This when is an expression with no else, so it must cover every
                    // BadgeUserStatus value; a new value will not compile until it gets a branch
                    // here.
                    val statusText = when (detail.badgeUserStatus) {
                        BadgeUserStatus.ACCOMPLISHED -> {
                            val totalBadges = detail.totalBadges
                            // With a count, the plural form is picked by totalBadges, which is
                            // also the last format argument, so 4 accomplished badges select the
                            // form for 4.
                            val text = if (totalBadges == null) {
                                null
                            } else {
                                pluralStringResource(2131886080, totalBadges, "%1\$s", "%2\$s", totalBadges)
                            }
                            // text is null only when totalBadges is null; the status then falls
                            // back to the quantity-1 form with 1 as its argument.
                            text ?: pluralStringResource(2131886080, 1, "%1\$s", "%2\$s", 1)
                        }
                        BadgeUserStatus.IN_PROGRESS -> stringResource(2132017219)
                    }
                    Text(
                        styledString(
                            statusText,
                            SpanStyle(color = AppColors.accent, fontWeight = FontWeight.W700),
                            null,
                        ),
                        Modifier.fillMaxWidth(),
                        style = AppTypography.bodyText.copy(
                            color = AppColors.accent,
                            textAlign = TextAlign.Start,
                        ),
                    )

                    // The progress block appears only when the banner carries progress data.
                    // Without it the column holds just the status text.
                    val progress = detail.progress
                    if (progress != null) {
                        // starts at zero so the bar animates to the target once it is set
                        val targetProgress = remember { mutableFloatStateOf(0f) }
                        // animatedProgress follows targetProgress with the default progress
                        // animation, so each change of the target plays as a transition rather
                        // than a jump.
                        val animatedProgress = animateFloatAsState(
                            targetProgress.floatValue,
                            ProgressIndicatorDefaults.ProgressAnimationSpec,
                            label = "",
                        ).value
                        // The progress lambda is rebuilt whenever the animated value changes. The
                        // ProgressUpdater is rebuilt only when progress changes, and it always
                        // gets the same remembered targetProgress state.
                        LinearProgressIndicator(
                            progress = remember(animatedProgress) { FloatSupplier(animatedProgress, 1) } as () -> Float,
                            modifier = androidx.compose.ui.layout.a_2.j(
                                Modifier.fillMaxWidth()
                                    .height(24.dp)
                                    .padding(top = dimensionResource(2131166122)),
                                remember(progress) { ProgressUpdater(progress, targetProgress, 1) },
                            ),
                            color = AppColors.accent,
                            trackColor = AppColors.progressTrack,
                            strokeCap = StrokeCap.Round,
                        )
                        Row(
                            Modifier.padding(top = dimensionResource(2131166127))
                                .align(Alignment.CenterHorizontally)
                        ) {
                            // The current count uses the secondary color at 0 and the accent color
                            // otherwise. For 2 of 5 the row reads "2" followed by "/5".
                            Text(
                                progress.currentProgress.toString(),
                                color = if (progress.currentProgress == 0) AppColors.secondaryText else AppColors.accent,
                                style = AppTypography.progressText.copy(textAlign = TextAlign.Center),
                            )
                            Text(
                                "/" + progress.maxProgress,
                                style = AppTypography.progressText.copy(
                                    color = AppColors.secondaryText,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                        }
                    }
                }
                // The null second argument is the content description, so accessibility services
                // skip this image.
                Image(
                    painterResource(2131231682),
                    null,
                    Modifier.padding(dimensionResource(2131166122)).align(Alignment.CenterVertically),
                )
            }
            Unit
        }
        3 -> {
            // Kind 3 applies the PaddingValues from p1 as padding, gets ContentViewModel through
            // Hilt, and wraps the navigator in an action that is remembered per navigator
            // instance.
            val paddingValues = p1 as PaddingValues
            val mod = Modifier.padding(paddingValues)
            val model = hiltViewModel<ContentViewModel>()
            val navigator = target as ScreenNavigator
            ContentScreen(
                mod,
                viewModel = model,
                onNavigate = remember(navigator) { NavigateAction(navigator, 1) },
            )
            Unit
        }
        // These kinds return a Modifier instead of emitting UI, and so does the else branch for
        // any kind not listed.
        4, 5, 6 -> clickableComposed(p1 as Modifier)
        7 -> {
            // Kind 7 remembers both sheet callbacks per MapBottomSheet, so recompositions reuse
            // them while the sheet stays the same; sheetData is read again on every composition.
            val sheet = target as MapBottomSheet
            val data = sheet.sheetData
            val select = remember(sheet) { SheetSelectAction(sheet, 1) }
            val callback = remember(sheet) { SheetCallback(sheet, 1) }
            MapBottomSheetContent(data, select, callback)
            Unit
        }
        8 -> openParcelTracking(p1, p2, p3)
        9 -> {
            // Kind 9 shows the order's item collection info through CollapsibleText across the
            // full width of the caller's modifier. Its two styles both come from bodyText and
            // differ only in color.
            val modifier = p1 as Modifier
            val order = target as Order
            CollapsibleText(
                androidx.compose.foundation.layout.e_2.q(modifier.fillMaxWidth()),
                order.itemCollectionInfo,
                3,
                AppTypography.bodyText.copy(color = AppColors.primaryText),
                AppTypography.bodyText.copy(color = AppColors.accent),
            )
            Unit
        }
        10 -> {
            // Kind 10 uses the index held in the MutableIntState to pick a TabPosition from p1, so
            // that state must stay within the list size or the lookup throws. With index 1 the
            // indicator sits under the second tab, inset by 30.dp on each side.
            val tabPositions = p1 as List<*>
            val tabPosition = tabPositions[(target as MutableIntState).intValue] as TabPosition
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPosition)
                    .padding(horizontal = 30.dp)
                    .shadow(2.dp, RoundedCornerShape(2.dp)),
                3.dp,
                AppColors.accent,
            )
            Unit
        }
        else -> clickableComposed(p1 as Modifier)
    }

    // Click without ripple indication; the action depends on the wrapped target.
    @Composable
    fun clickableComposed(mod: Modifier): Modifier {
        // Each kind casts target to its own type and pairs it with its own code. Any kind other
        // than 4, 5 or 6 falls to the last case, so calling this for kind 0 would need a
        // RatingThanksFragment target.
        val action: DeferredAction = when (kind) {
            4 -> DeferredAction(target as DatePickerDialog, 0)
            5 -> DeferredAction(target as DemographicsThanksFragment, 1)
            6 -> DeferredAction(target as MapClickTarget, 2)
            else -> DeferredAction(target as RatingThanksFragment, 5)
        }
        return mod.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = action,
        )
    }

    /**
     * Runs outside composition and needs a ManufacturerOrderActivity target. That activity's view
     * model supplies the analytics tracker, and the activity itself is the context for opening the
     * page.
     */
    private fun openParcelTracking(p1: Any?, p2: Any?, p3: Any?): Any {
        val orderId = (p1 as OrderId).value
        val link = p2 as String
        val title = p3 as String
        val actv = target as ManufacturerOrderActivity
        val vm = actv.viewModel

        // The tracking event is sent before the page opens and carries the unwrapped order id
        // value under ORDER_ID.
        vm.analytics.track(
            AnalyticsEvent.TEMP_ACTION_TRACK_PARCEL,
            mapOf(AnalyticsAttribute.ORDER_ID to orderId)
        )
        // The link and title come from the caller. The key string, resource id and true flag are
        // fixed, and their effect is defined inside ActivityLauncher.
        ActivityLauncher.openWebPage(
            actv,
            "faqItemManufacturer",
            link,
            2132018203,
            true,
            title
        )
        // Unit is returned so invoke has a value for this kind as well.
        return Unit
    }
}
