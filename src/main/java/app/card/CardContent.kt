/*
 * Builds a Compose card inside a caller's Column. It stores the constructor arguments in four
 * untyped slots plus a count, then casts them back by variant when drawing. Variant 0 shows a logo
 * with a close button, a plural title and info line, an action button and a text link, and wires
 * two callbacks to those taps. Variant 1 shows an icon, two texts and a CountSection, and writes
 * its own measured height into caller-owned state. While a caller-owned flag is true, variant 1
 * also lays a Lottie celebration overlay over itself. Callers draw the card by invoking the
 * instance with their ColumnScope.
 */
package app.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.buttons.ActionButton
import app.modifiers.showOnClick
import app.screens.Screen
import app.sections.CountSection
import app.theme.AccentColor
import app.theme.BodyTextStyle
import app.theme.HeadlineTextStyle
import app.theme.LinkTextStyle
import app.theme.OnAccentColor
import app.theme.OverlayColor
import app.theme.TitleColor
import app.theme.TitleTextStyle
import app.util.pxToDp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Content of a card, drawn in one of two layouts depending on the constructor used.
 */
class CardContent {
    /**
     * Only the constructors set this: 0 for the label-and-callback form, 1 for the
     * modifier-and-state form; drawCard treats any value other than 0 as the second form.
     */
    val variant: Int
    /**
     * Used for the plural lookups in variant 0 and passed to CountSection in variant 1.
     */
    val count: Int
    /**
     * The meaning of first through fourth depends on variant: labels and callbacks for 0, modifier
     * and states for 1. They are typed Any so both constructors can share them, and drawCard casts
     * them back; a slot holding the wrong type would throw ClassCastException at draw time.
     */
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any

    /**
     * Builds variant 0, in which onAction serves both the close icon and the action button, and
     * onSecondaryAction serves the link text.
     */
    constructor(
        count: Int,
        firstLabel: String,
        secondLabel: String,
        onAction: () -> Unit,
        onSecondaryAction: () -> Unit,
    ) {
        variant = 0
        this.count = count
        first = firstLabel
        second = secondLabel
        third = onAction
        fourth = onSecondaryAction
    }

    /**
     * Erasure means the casts to function types cannot be checked at runtime, and the suppression
     * silences that warning; because only the constructors fill the slots, each cast matches its
     * variant.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ColumnScope.drawCard() {
        when (variant) {
            0 -> {
                val firstLabel = first as String
                val secondLabel = second as String
                val onAction = third as () -> Unit
                val onSecondaryAction = fourth as () -> Unit
                // The outer Box wraps the padded Column, so the card's height follows its content.
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = dimensionResource(R.dimen.big_margin),
                                top = dimensionResource(R.dimen.bigger_margin),
                                end = dimensionResource(R.dimen.big_margin),
                                bottom = dimensionResource(R.dimen.big_padding)
                            )
                    ) {

                        // Logo row with a close button in the corner
                        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                            Image(
                                painter = painterResource(R.drawable.brandmark_logo),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center)
                            )
                            // Sized to 24 dp and pinned to the top-right corner, it overlaps the
                            // row of the centered logo without shifting the logo.
                            IconButton(
                                onClick = { onAction() },
                                modifier = Modifier.size(24.dp).align(Alignment.TopEnd)
                            ) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }

                        // Here count only picks the plural form. The info text below passes count
                        // twice: once to pick the form and once as the first format argument,
                        // ahead of the two labels. For example, count 2 with labels A and B
                        // formats the chosen plural string with 2, A, B.
                        Text(
                            text = pluralStringResource(R.plurals.content_footer_complete, count),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = dimensionResource(2131166134)),
                            color = TitleColor,
                            style = TitleTextStyle.copy(textAlign = TextAlign.Center)
                        )

                        // Info fields
                        Text(
                            text = pluralStringResource(
                                R.plurals.content_footer_info,
                                count,
                                count,
                                firstLabel,
                                secondLabel
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = dimensionResource(R.dimen.bigger_margin),
                                    top = dimensionResource(2131166134),
                                    end = dimensionResource(R.dimen.bigger_margin)
                                ),
                            style = BodyTextStyle.copy(color = AccentColor, textAlign = TextAlign.Center)
                        )
                        // The button centers itself through ColumnScope.align; its colors use the
                        // accent as the container and OnAccentColor for the label, the reverse of
                        // the accent-colored link text below.
                        ActionButton(
                            text = stringResource(R.string.content_footer_how_refer),
                            onClick = { onAction() },
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(top = dimensionResource(2131166126)),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AccentColor,
                                contentColor = OnAccentColor
                            )
                        )
                        // clickable comes after padding in the chain, so the touch area covers
                        // only the text and not the margin above it.
                        Text(
                            text = stringResource(R.string.content_footer_how_camp),
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.bigger_margin))
                                .align(Alignment.CenterHorizontally)
                                .clickable { onSecondaryAction() },
                            color = AccentColor,
                            style = LinkTextStyle
                        )
                    }
                }
            }
            else -> {
                // Variant 1 applies the caller's modifier to both the header Box and the overlay
                // Box, so whatever the modifier adds applies to both.
                val modifier = first as Modifier
                // onSizeChanged writes the column height in pixels here on every remeasure; before
                // the first measurement the state holds whatever value the caller created it with.
                val heightState = second as MutableIntState
                // iconClickState is handed to showOnClick on the corner icon, and celebrationState
                // switches the overlay on and off.
                val iconClickState = third as MutableState<Boolean>
                val celebrationState = fourth as MutableState<Boolean>
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The measured height sizes the celebration animation
                    Column(modifier = Modifier.fillMaxWidth().onSizeChanged { heightState.intValue = it.height }) {
                        // The icon and the text column share this Box, so the icon sits at the
                        // top-right over the padded texts instead of pushing them aside.
                        Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
                            Image(
                                painter = painterResource(2131231292),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.big_margin))
                                    .align(Alignment.TopEnd)
                                    .showOnClick(iconClickState),
                                alignment = Alignment.TopEnd
                            )
                            Column(
                                modifier = Modifier.padding(
                                    start = dimensionResource(R.dimen.bigger_margin),
                                    top = dimensionResource(R.dimen.bigger_margin),
                                    end = dimensionResource(R.dimen.bigger_margin)
                                )
                            ) {
                                Text(
                                    text = stringResource(2132018439),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AccentColor,
                                    textAlign = TextAlign.Center,
                                    style = HeadlineTextStyle
                                )
                                Text(
                                    text = stringResource(2132018433),
                                    modifier = Modifier
                                        .padding(top = dimensionResource(2131166134))
                                        .fillMaxWidth(),
                                    color = AccentColor,
                                    textAlign = TextAlign.Center,
                                    style = BodyTextStyle
                                )
                            }
                        }
                        // This sits outside the header Box, so the caller's modifier does not
                        // reach it; it gets Screen.PROFILE and the card's count.
                        CountSection(
                            Modifier
                                .padding(vertical = dimensionResource(R.dimen.big_margin))
                                .align(Alignment.CenterHorizontally),
                            Screen.PROFILE,
                            count
                        )
                    }

                    // Celebration overlay
                    if (celebrationState.value) {
                        // The composition is loaded from the app's assets and remembered only
                        // while the overlay is shown. Once celebrationState turns false it leaves
                        // composition, and it is loaded again on the next celebration.
                        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("clap_blob.json"))
                        // Declared after the Column in the same Box, the overlay draws on top. Its
                        // fillMaxSize fills a Box whose height comes from the Column, so the
                        // overlay covers the card.
                        Box(modifier = modifier.fillMaxSize().background(OverlayColor, RectangleShape)) {
                            // The animation is a square whose side is the measured column height
                            // passed through pxToDp, so it spans the card's height; iterations = 2
                            // plays it twice.
                            LottieAnimation(
                                composition,
                                Modifier
                                    .size(pxToDp(heightState.intValue))
                                    .align(Alignment.TopCenter),
                                iterations = 2
                            )
                            // This text shares TopCenter alignment with the animation, so it is
                            // drawn over the top of the animation, inset by big_margin.
                            Text(
                                text = stringResource(2132018432),
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.big_margin))
                                    .align(Alignment.TopCenter),
                                color = OnAccentColor,
                                style = TitleTextStyle
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * drawCard is a ColumnScope extension declared inside the class, so it needs both receivers;
     * invoke supplies them, letting callers write card(this) from a Column body.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) = cardScope.drawCard()

    /**
     * Builds variant 1. The height state and both boolean states stay with the caller, which can
     * read the height and flip the flags to change what the card shows.
     */
    constructor(
        modifier: Modifier,
        heightState: MutableIntState,
        count: Int,
        iconClickState: MutableState<Boolean>,
        celebrationState: MutableState<Boolean>,
    ) {
        variant = 1
        first = modifier
        second = heightState
        this.count = count
        third = iconClickState
        fourth = celebrationState
    }
}
