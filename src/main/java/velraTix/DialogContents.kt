/*
 * Builds the bodies of dialogs and popups as composables: a round close button, the info dialog
 * body, a draggable dropdown card and the price card. Each draws only what it is given and reports
 * taps through callbacks, while visibility follows the show flags passed in. DropdownContent also
 * writes to its show state and its offset states, so those must be states the caller remembers
 * across recompositions.
 */
package velraTix

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price
import kotlin.math.roundToInt

/** A round close button showing [iconPainterResId]; a tap runs [onClick]. */
@Composable
fun Dismiss_Button(iconPainterResId: Int, onClick: () -> Unit) {
    // RoundedCornerShape(50) is a percentage, so the white background is fully rounded.
    IconButton(
        onClick = onClick,
        modifier = Modifier.background(Color.White, RoundedCornerShape(50)),
    ) {
        // The close string gives screen readers a label for the icon.
        Icon(painterResource(iconPainterResId), contentDescription = stringResource(R.string.close))
    }
}

/**
 * The body of InfoDialog: optional icon and image, the title, the optional description (scrolling
 * with [scrollState]), the main button and, with a text, the secondary button.
 */
@Composable
fun InfoDialogContent(
    scrollState: ScrollState,
    title: Int,
    icon: Int?,
    description: AnnotatedString?,
    image: Int?,
    mainBtnColor: Color,
    mainBtnOnClick: () -> Unit,
    secondaryBtnText: Int?,
    mainBtnText: Int,
    secondaryBtnColor: Color,
    secondaryBtnOnClick: (() -> Unit)?,
    iconTint: Color,
) {
    // The padding sits before verticalScroll, so the 24 dp inset stays fixed and the content
    // scrolls inside it.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon?.let { Icon(painterResource(it), contentDescription = null, tint = iconTint, modifier = Modifier.size(48.dp)) }
        image?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.fillMaxWidth()) }
        // This spacer is drawn even with no icon or image, so the title always starts 16 dp down.
        Spacer(Modifier.height(16.dp))
        Text(stringResource(title), style = Typography.popupTitle, color = AppColors.textPrimary)
        description?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, style = Typography.popupBody, color = AppColors.textPrimary)
        }
        Spacer(Modifier.height(24.dp))
        // The main button spans the card's width in mainBtnColor.
        Button(
            onClick = mainBtnOnClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = mainBtnColor),
        ) {
            Text(stringResource(mainBtnText))
        }
        // The secondary button depends only on its text; without a click lambda it is still shown,
        // but a tap does nothing.
        if (secondaryBtnText != null) {
            TextButton(
                onClick = { secondaryBtnOnClick?.invoke() },
                modifier = Modifier.fillMaxWidth().background(secondaryBtnColor, RoundedCornerShape(50)),
            ) {
                Text(stringResource(secondaryBtnText))
            }
        }
    }
}

/**
 * The body of DropdownPopup while [show] is set: the optional title and text. A tap hides it and
 * runs [onDismissReq]; when [hoverable] it can be dragged, [offsetX] and [offsetY] holding the
 * drag in dp ([pixelsPerDp] pixels each).
 */
@Composable
fun DropdownContent(
    show: MutableState<Boolean>,
    density: Density,
    offsetX: MutableFloatState,
    pixelsPerDp: Float,
    offsetY: MutableFloatState,
    text: Int?,
    title: Int?,
    hoverable: Boolean,
    onDismissReq: () -> Unit,
    titleStyle: TextStyle,
    textStyle: TextStyle,
) {
    if (!show.value) return
    // Pixels per dp; a non-positive pixelsPerDp falls back to the screen density.
    val perDp = if (pixelsPerDp > 0f) pixelsPerDp else density.density
    // The offsets are stored in dp and turned into whole pixels here. For example, 10 dp at 2.75
    // pixels per dp is 27.5, which rounds to 28 px.
    var modifier = Modifier
        .offset { IntOffset((offsetX.floatValue * perDp).roundToInt(), (offsetY.floatValue * perDp).roundToInt()) }
    if (hoverable) {
        modifier = modifier.pointerInput(Unit) {
            detectDragGestures { change, dragAmount ->
                change.consume()
                // A drag of 55 px at 2.75 pixels per dp adds 20 dp to the stored offset.
                offsetX.floatValue += dragAmount.x / perDp
                offsetY.floatValue += dragAmount.y / perDp
            }
        }
    }
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(12.dp))
            .clickable {
                show.value = false
                onDismissReq()
            }
            .padding(16.dp),
    ) {
        title?.let { Text(stringResource(it), style = titleStyle, color = AppColors.textPrimary) }
        text?.let { Text(stringResource(it), style = textStyle, color = AppColors.textPrimary) }
    }
}

/**
 * The price dialog's card while [showDialog] is set: the price ([formattedPrice], else [price]
 * formatted) in [textColor] (a "#RRGGBB" colour, the text colour without one) and a close button
 * running [onDismiss].
 */
@Composable
fun PriceDialogContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    showDialog: Boolean,
    price: Price?,
    formattedPrice: String?,
    textColor: String?,
) {
    if (!showDialog) return
    // parseColor throws on a malformed string; runCatching turns that into null, so the text
    // colour is used instead, as it is when textColor is null.
    val color = textColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: AppColors.textPrimary
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Dismiss_Button(iconPainterResId = R.drawable.close_regular, onClick = onDismiss)
        Spacer(Modifier.height(8.dp))
        // formattedPrice wins when it is given; otherwise price is formatted for a quantity of 1.
        Text(formattedPrice ?: formatPrice(price, 1), style = Typography.popupTitle, color = color)
    }
}
