package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

/** A click target at least 44 dp high that runs [onClick]. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier =
    defaultMinSize(minHeight = 44.dp).clickable(onClick = onClick)

/** Sets [placed] once the element has been laid out on screen. */
fun Modifier.trackPosition(placed: MutableState<Boolean>?): Modifier =
    onGloballyPositioned { placed?.value = true }

/** Runs [onClick] on a tap, with no ripple shown. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
