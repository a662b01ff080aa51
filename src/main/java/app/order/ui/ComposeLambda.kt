/*
 * Holds several different composable bodies in one Function3, choosing which to run by the integer
 * kind and feeding it from five untyped slots set by a constructor. Compose calls invoke with the
 * receiver scope, the Composer and the change flags, and render casts these and runs the chosen
 * body. Each branch casts the slots to the types it expects, so a caller must pass values matching
 * the kind it sets, or composition fails with a ClassCastException. The bodies are a navigation
 * bar, a summary card, a collector header row, a search overlay, a card style editor, an allergens
 * sheet and a phone submit button.
 */
package app.order.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.allergens.AllergensSheetContent
import app.phone.PhoneButtonSingletons
import app.ui.AppColors
import app.ui.Typography
import app.ui.card.CardStyleSingletons
import app.ui.card.style.CardStyle
import app.ui.components.CardOptionButton
import app.ui.components.CloseButton
import app.ui.image.RemoteImage
import app.ui.overlay.OverlayDefaults
import app.ui.search.SearchBar
import app.ui.sheet.SheetLayout
import app.ui.sheetstate.SheetStateHolder
import app.util.DistanceFormatter
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.user.response.charity.CharityPlanCollectorType

/**
 * Every constructor assigns all six fields, and nothing changes them afterwards, so one instance
 * always renders the same body with the same captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: values 0 to 5 each have their own body, and any other value,
     * negative ones included, falls through to the phone button branch.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind; for example, in kind 1 second is a State of a
     * list, while in kind 2 first is an image URL and fourth is a Modifier.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        second: State<List<*>>,
        first: List<*>,
        third: List<*>,
        fourth: List<*>,
        fifth: Activity,
    ) {
        // Fixes kind to 1, the lazy list summary card, so callers of this constructor never choose
        // the branch themselves.
        this.kind = 1
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * p1 is the receiver scope, p2 the Composer and p3 the change flags; the flags go to the body
     * unchanged, and only the branch selected by kind is composed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Emits one NavigationBarItem per entry in the list, in list order; an empty list
            // emits nothing, and an item counts as selected only when it equals selectedItem.
            0 -> render<RowScope>(p1, p2, p3) {
                val items = first as List<NavigationItem>
                val selectedItem = second as NavigationItem
                val navController = third as NavHostController
                val modifier = fourth as Modifier
                // May be null; it is passed as is to the icon of every item, not only the selected
                // one.
                val badgeCount = fifth as Int?
                for (item in items) {
                    // The click lambda is remembered per navController and item pair, so it is
                    // rebuilt only when one of them changes. The indicator is transparent, so
                    // selection shows only through the icon and text colors.
                    NavigationBarItem(
                        selected = selectedItem == item,
                        onClick = remember(navController, item) { { navController.navigate(item.route) } },
                        icon = { NavigationItemIcon(selectedItem, item, badgeCount) },
                        modifier = modifier,
                        label = { NavigationItemLabel(item) },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = colorResource(2131100832),
                            selectedTextColor = colorResource(2131100832),
                            indicatorColor = Color.Transparent,
                            unselectedIconColor = colorResource(2131100813),
                            unselectedTextColor = colorResource(2131100813),
                            disabledIconColor = Color.Gray,
                            disabledTextColor = Color.Gray,
                        ),
                    )
                }
            }
            // LazyItemScope is the receiver because animateItem is a modifier of that scope and
            // animates the card's placement within the list.
            1 -> render<LazyItemScope>(p1, p2, p3) {
                // Reading value here subscribes this item to the State, so the card appears or
                // disappears on recomposition when the list becomes non-empty or empty.
                if ((second as State<List<*>>).value.isNotEmpty()) {
                    Card(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).animateItem(),
                        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
                    ) {
                        // The State's list only controls whether the card shows; the card's
                        // content comes from the first, third and fourth lists and the Activity.
                        SummaryCardContent(first as List<*>, third as List<*>, fourth as List<*>, fifth as Activity)
                    }
                }
            }
            // Draws a row with a circular remote image on the left and two single-line texts
            // stacked on the right.
            2 -> render<ColumnScope>(p1, p2, p3) {
                val modifier = fourth as Modifier
                val imageUrl = first as String
                val titleStart = second as String
                val titleEnd = third as String
                val type = fifth as CharityPlanCollectorType
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The caller's modifier goes first in the chain, so its effects come before
                    // the 16dp end gap, the circular clip and the 40dp size. A placeholder painter
                    // is supplied for the image.
                    RemoteImage(
                        url = imageUrl,
                        contentDescription = null,
                        modifier = modifier.padding(end = 16.dp).clip(CircleShape).size(40.dp)
                            .background(AppColors.surface).border(0.8.dp, AppColors.border, CircleShape),
                        placeholder = painterResource(2131231168),
                        contentScale = ContentScale.Crop,
                    )
                    // This Column carries no modifier, so it sizes to its content, and the texts
                    // inside fill only the width left after the image.
                    Column {
                        // Joins the two parts with a spaced hyphen; for example, "North" and
                        // "South" give "North - South", ellipsized if it exceeds one line.
                        Text(
                            text = "$titleStart - $titleEnd",
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.title,
                        )
                        // The second line is the string resource named by the collector type's
                        // nameRes.
                        Text(
                            text = stringResource(type.nameRes),
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.subtitle,
                        )
                    }
                }
            }
            // Draws a full-size backdrop that hides the overlay when tapped, with the search bar
            // and a close button laid over it.
            3 -> render<AnimatedVisibilityScope>(p1, p2, p3) {
                val focused = first as MutableState<Boolean>
                val query = second as MutableState<String>
                val item = third as FlashSalesItem
                val onQueryChange = fourth as (FlashSalesItem, String) -> Unit
                val overlayVisible = fifth as MutableState<Boolean>
                Box(
                    Modifier.fillMaxSize().background(Color(0x80252D2D)).pointerInput(Unit) {
                        detectTapGestures { overlayVisible.value = false }
                    }
                )
                // The border color animates toward the primary text color while focused and back
                // toward the inactive border color otherwise, recomposing as focused.value
                // changes.
                val borderColor by animateColorAsState(
                    targetValue = if (focused.value) AppColors.textPrimary else AppColors.borderInactive,
                    label = "",
                )
                // The top padding is offset from OverlayDefaults.topPadding, so the bar sits 16dp
                // below that line. The query callback is wrapped to bind the current item, so
                // SearchBar passes only the new text and onQueryChange receives the item and the
                // text.
                SearchBar(
                    Modifier.padding(start = 16.dp, top = OverlayDefaults.topPadding + 16.dp, end = 16.dp)
                        .border(1.5.dp, borderColor, RoundedCornerShape(8.dp)),
                    1f,
                    query.value,
                    DistanceFormatter.format(item.distance),
                    focused.value,
                    remember(onQueryChange, item) { { value: String -> onQueryChange(item, value) } },
                )
                // Placed 60dp below the overlay top padding; its click hides the overlay the same
                // way a tap on the backdrop does.
                CloseButton(
                    Modifier.padding(start = 8.dp, top = OverlayDefaults.topPadding + 60.dp, end = 8.dp),
                    remember { { overlayVisible.value = false } },
                )
            }
            // Edits a card style through three caller-owned states (icon resource, background
            // color and content color). The option buttons write these states, and the preview and
            // selection marks read them, so every tap recomposes the editor with the new choice.
            4 -> render<ColumnScope>(p1, p2, p3) {
                val onClose = first as () -> Unit
                val onSave = second as (CardStyle) -> Unit
                val backgroundColor = third as MutableState<Color>
                val iconRes = fourth as MutableIntState
                val contentColor = fifth as MutableState<Color>
                Box(Modifier.fillMaxWidth().wrapContentHeight()) {
                    // A close icon at the top end; tapping it calls onClose only, so any unsaved
                    // choices are not passed to onSave.
                    Image(
                        painter = painterResource(2131231686),
                        contentDescription = stringResource(2132019101),
                        modifier = Modifier.padding(dimensionResource(2131166122)).align(Alignment.TopEnd)
                            .pointerInput(Unit) { detectTapGestures { onClose() } },
                    )
                    Column(Modifier.fillMaxWidth().wrapContentHeight().padding(dimensionResource(2131166125))) {
                        Text(
                            stringResource(2132019159),
                            Modifier.fillMaxWidth(),
                            style = Typography.heading.copy(color = AppColors.surface, textAlign = TextAlign.Center),
                        )
                        Spacer(Modifier.size(dimensionResource(2131166125)))
                        // A 64dp preview built from the current three state values; its click does
                        // nothing.
                        CardOptionButton(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = CardStyle(iconRes.intValue, backgroundColor.value, contentColor.value),
                            size = 64.dp,
                            onClick = remember { {} },
                        )
                        Spacer(Modifier.size(dimensionResource(2131166125)))
                        Column(
                            Modifier.fillMaxWidth().wrapContentHeight()
                                .padding(horizontal = dimensionResource(2131166126))
                        ) {
                            Text(
                                stringResource(2132019160),
                                Modifier.fillMaxWidth(),
                                style = Typography.label.copy(color = AppColors.surface, textAlign = TextAlign.Start),
                            )
                            Spacer(Modifier.size(dimensionResource(2131166122)))
                            Row(Modifier.fillMaxWidth()) {
                                // Each icon option writes its own resource id into iconRes and
                                // counts as selected when iconRes holds that id. For example,
                                // after a tap on the second option iconRes holds 2131231139, so
                                // only that button is selected and uses its selected label.
                                CardOptionButton(
                                    style = CardStyle(2131231140, backgroundColor.value, contentColor.value),
                                    selected = iconRes.intValue == 2131231140,
                                    label = stringResource(if (iconRes.intValue == 2131231140) 2132019103 else 2132019102),
                                    onClick = remember { { iconRes.intValue = 2131231140 } },
                                )
                                // The weighted spacers share the leftover width equally, which
                                // spreads the three buttons evenly across the row.
                                Spacer(Modifier.weight(1f))
                                CardOptionButton(
                                    style = CardStyle(2131231139, backgroundColor.value, contentColor.value),
                                    selected = iconRes.intValue == 2131231139,
                                    label = stringResource(if (iconRes.intValue == 2131231139) 2132019105 else 2132019104),
                                    onClick = remember { { iconRes.intValue = 2131231139 } },
                                )
                                Spacer(Modifier.weight(1f))
                                CardOptionButton(
                                    style = CardStyle(2131231141, backgroundColor.value, contentColor.value),
                                    selected = iconRes.intValue == 2131231141,
                                    label = stringResource(if (iconRes.intValue == 2131231141) 2132019107 else 2132019106),
                                    onClick = remember { { iconRes.intValue = 2131231141 } },
                                )
                            }
                            Spacer(Modifier.size(dimensionResource(2131166125)))
                            Text(
                                stringResource(2132019157),
                                Modifier.fillMaxWidth(),
                                style = Typography.label.copy(color = AppColors.surface, textAlign = TextAlign.Start),
                            )
                            Spacer(Modifier.size(dimensionResource(2131166122)))
                            Row(Modifier.fillMaxWidth()) {
                                // The swatch uses the same color for background and content and
                                // passes 0 as the icon. Selection compares the background state
                                // with a background color, so a background matching none of the
                                // three options leaves no swatch selected.
                                CardOptionButton(
                                    style = CardStyle(0, AppColors.swatchFirst, AppColors.swatchFirst),
                                    selected = backgroundColor.value == AppColors.backgroundFirst,
                                    label = stringResource(
                                        if (backgroundColor.value == AppColors.backgroundFirst) 2132019098 else 2132019097
                                    ),
                                    onClick = remember {
                                        {
                                            // The background and content colors are set together,
                                            // keeping each background paired with its own swatch
                                            // color.
                                            backgroundColor.value = AppColors.backgroundFirst
                                            contentColor.value = AppColors.swatchFirst
                                        }
                                    },
                                )
                                Spacer(Modifier.weight(1f))
                                // Works like the first swatch but with the second background and
                                // swatch pair.
                                CardOptionButton(
                                    style = CardStyle(0, AppColors.swatchSecond, AppColors.swatchSecond),
                                    selected = backgroundColor.value == AppColors.backgroundSecond,
                                    label = stringResource(
                                        if (backgroundColor.value == AppColors.backgroundSecond) 2132019100 else 2132019099
                                    ),
                                    onClick = remember {
                                        {
                                            backgroundColor.value = AppColors.backgroundSecond
                                            contentColor.value = AppColors.swatchSecond
                                        }
                                    },
                                )
                                Spacer(Modifier.weight(1f))
                                // Works like the first swatch but with the third background and
                                // swatch pair.
                                CardOptionButton(
                                    style = CardStyle(0, AppColors.swatchThird, AppColors.swatchThird),
                                    selected = backgroundColor.value == AppColors.backgroundThird,
                                    label = stringResource(
                                        if (backgroundColor.value == AppColors.backgroundThird) 2132019096 else 2132019095
                                    ),
                                    onClick = remember {
                                        {
                                            backgroundColor.value = AppColors.backgroundThird
                                            contentColor.value = AppColors.swatchThird
                                        }
                                    },
                                )
                            }
                        }
                        Spacer(Modifier.size(dimensionResource(2131166125)))
                        // The lambda is remembered per onSave and onClose, and it reads the
                        // states' values when clicked, so it saves the latest choices rather than
                        // those present at composition.
                        Button(
                            onClick = remember(onSave, onClose) {
                                {
                                    // Saving runs before closing, so onSave receives the style
                                    // before the editor is dismissed.
                                    onSave(CardStyle(iconRes.intValue, backgroundColor.value, contentColor.value))
                                    onClose()
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.surface),
                            contentPadding = ButtonDefaults.ButtonWithIconContentPadding,
                            content = CardStyleSingletons.saveButtonContent,
                        )
                    }
                }
            }
            // Wraps the allergens content in a SheetLayout driven by the caller's
            // SheetStateHolder, passing the remaining four slots to that content unchanged.
            5 -> render<ColumnScope>(p1, p2, p3) {
                val sheetState = first as SheetStateHolder
                val onDismiss = second as () -> Unit
                val onConfirm = third as () -> Unit
                val info = fourth as AllergensInfo
                val onSelect = fifth as (Any?) -> Unit
                SheetLayout(
                    state = sheetState,
                    title = "",
                    content = { AllergensSheetContent(onDismiss, onConfirm, info, onSelect) },
                )
            }
            else -> render<AnimatedVisibilityScope>(p1, p2, p3) {
                // The BoxScope arrives as a slot because this body's receiver is an
                // AnimatedVisibilityScope, while align is available only inside a BoxScope.
                val boxScope = first as BoxScope
                val fragment = second as AddPhoneNumberFragment
                val phoneNumber = third as MutableState<*>
                val countryCode = fourth as MutableState<*>
                val attempts = fifth as MutableIntState
                // The State objects themselves, not their current values, go to submitPhoneNumber,
                // so it sees the number, country code and attempt count at the moment of the
                // click.
                Button(
                    onClick = remember(fragment) {
                        { fragment.submitPhoneNumber(phoneNumber, countryCode, attempts) }
                    },
                    modifier = with(boxScope) {
                        // Pins the button to the bottom center of the enclosing Box, with a 16dp
                        // horizontal inset, before it fills the width.
                        Modifier.padding(horizontal = 16.dp).align(Alignment.BottomCenter)
                    }.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
                    content = PhoneButtonSingletons.continueButtonContent,
                )
            }
        }
        // The result is always Unit, whichever branch ran, as a composable lambda returns nothing.
        return Unit
    }

    /**
     * The parameter order differs from the slot order, so callers pass the modifier, the image
     * URL, the two title parts and the collector type, which land in fourth, first, second, third
     * and fifth.
     */
    constructor(
        fourth: Modifier,
        first: String,
        second: String,
        third: String,
        fifth: CharityPlanCollectorType,
    ) {
        // Fixes kind to 2, the collector header row.
        this.kind = 2
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
    }

    /**
     * Used for every kind that has no typed constructor of its own. Nothing checks that the slot
     * types match kind, so a mismatch surfaces only as a cast failure when invoke runs.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // Runs a composable body with the scope, composer and change flags this lambda is invoked with.
    private fun <S> render(scope: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit) {
        (content as (S, Composer, Int) -> Unit)(scope as S, composer as Composer, (changed as Number).toInt())
    }
}
