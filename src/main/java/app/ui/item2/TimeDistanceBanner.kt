/*
 * Draws a full-width rounded banner whose top row shows a title and the time on the left and a
 * divider, icon and distance on the right, with an extra text section that can open below it. The
 * open state lives in the local showGreeting flag, and the rotation Animatable turns the indicator
 * icon to match it. A tap flips the flag only while fraction equals 1, animates the icon to 180 or
 * 0 degrees and reports the new state through trackOnClickExpandBanner. An effect keyed on
 * fraction closes the section again once fraction drops below 1. The expanded parameter only picks
 * colours and never opens the section.
 */
package app.ui.item2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.ui.AppColors
import theme.AppTypography

/**
 * Session status banner.
 *
 * Shows a row with a title and `time` on the left and `distance` on the right.
 * When `fraction` is 1, tapping the banner toggles an extra section below the
 * row and rotates the indicator icon.
 */
@Composable
fun TimeDistanceBanner(
    modifier  : Modifier = Modifier,
    fraction  : Float = 1f,
    time      : String,
    distance  : String,
    expanded  : Boolean,
    trackOnClickExpandBanner: (Boolean) -> Unit
) {
    // Remembered so the same scope survives recomposition; it runs the rotation animations started
    // from the tap handler and from the effect below.
    val scope = rememberCoroutineScope()
    // Local to this composable, so the open state starts false and is lost when the banner leaves
    // composition; the caller only learns of it through the callback.
    val showGreeting = remember { mutableStateOf(false) }
    // Holds the indicator angle in degrees: 0 when closed, 180 when open.
    val rotation = remember { Animatable(0f) }

    // Collapse the extra section again once the banner is no longer fully shown.
    LaunchedEffect(fraction) {
        // Runs on each new fraction, so it acts only when the section is open and the new value is
        // partial, for example 0.6.
        if (fraction < 1f && showGreeting.value) {
            showGreeting.value = false
            // Turns the icon back to 0 degrees to match the closed section.
            scope.launch { rotation.animateTo(0f) }
        }
    }

    val bannerModifier = modifier
        .then(Modifier.fillMaxWidth())

    // Keyed only on the caller's expanded flag, not on the local open state, so colour and section
    // can disagree.
    val containerColor = if (expanded)
        AppColors.highlightBackground
    else
        AppColors.mutedBackground

    Column(
        modifier = bannerModifier
            .wrapContentHeight()
            .background(
                color = containerColor,
                shape = RoundedCornerShape(8.dp)
            )
            .pointerInput(fraction) {
                // The pointerInput block is keyed on fraction, so the tap detector restarts with
                // the current value; with a fixed key it would keep testing the first fraction it
                // saw.
                detectTapGestures(onTap = {
                    if (fraction == 1f) {
                        // Flipped first so the animation target and the callback below both read
                        // the new state.
                        showGreeting.value = !showGreeting.value
                        // Opening animates to 180 degrees and closing to 0, starting from whatever
                        // angle the icon has reached.
                        scope.launch { rotation.animateTo(if (showGreeting.value) 180f else 0f) }
                        // The caller receives true when the section opens and false when it
                        // closes.
                        trackOnClickExpandBanner(showGreeting.value)
                    }
                })
            }
    ) {
        // ── Primary row: title and time | distance ───────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 3 and 1.1 split the row's free width about 73 to 27; of 410 dp this left
            // part gets 300 dp and the right part 110 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(3f)
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text     = stringResource(2132017994),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp),
                    color    = if (expanded) AppColors.onHighlight else AppColors.onMuted,
                    style    = AppTypography.primaryText
                )
                // Takes the free space between title and time, pushing the time to the right edge
                // of this part.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text     = time,
                    modifier = Modifier.wrapContentWidth(),
                    color    = if (expanded) AppColors.onHighlight else AppColors.onMuted,
                    style    = AppTypography.primaryText
                )
            }
            // Right part sized by the 1.1 weight; its divider, icon and distance sit in order from
            // its left edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.1f)
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Vertical divider between time and distance
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .height(13.dp)
                        .width(1.dp)
                        .background(AppColors.accent, RectangleShape)
                )
                Image(
                    painter            = painterResource(2131231252),
                    contentDescription = null,
                    modifier           = Modifier
                        .width(16.dp)
                        .height(16.dp),
                    colorFilter        = ColorFilter.tint(AppColors.accent)
                )
                Text(
                    text     = distance,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 4.dp),
                    color    = AppColors.accent,
                    style    = AppTypography.secondaryText
                )
                // Same full-fraction test as the tap handler, so the indicator appears only when a
                // tap can toggle the section.
                if (fraction == 1f) {
                    Image(
                        painter            = painterResource(2131231092),
                        contentDescription = null,
                        modifier           = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .rotate(rotation.value),
                        colorFilter        = ColorFilter.tint(AppColors.onHighlight)
                    )
                }
            }
        }

        // ── Extra section (toggled by tapping the banner) ────
        AnimatedVisibility(visible = showGreeting.value) {
            // Fades and resizes in and out under the top row while the open state changes.
            Text(
                text     = "Guten Morgen Mira!",
                style    = AppTypography.primaryText,
                color    = AppColors.onHighlight,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}
