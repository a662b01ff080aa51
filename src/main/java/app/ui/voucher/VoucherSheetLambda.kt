/*
 * Renders one of two column bodies, chosen by the mode fixed at construction. Mode 0 is a voucher
 * entry sheet with a title, a close icon, a code field and a redeem button. Mode 1 is a
 * promotion-invalid card with an info icon, a status indicator and a maintenance message. Each
 * public constructor packs its own values into the untyped payload and action fields, and
 * renderContent casts them back. The rendered UI reads and writes the shared codeState, so the
 * caller that owns it sees the typed code or the info-icon tap. Callers reach renderContent
 * through the untyped three-argument invoke.
 */
package app.ui.voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.StatusIndicator
import functions.ComposableFunction
import W.compose
import com.app.tgtg.R
import components.DisplayMode
import app.ui.AppColors
import app.ui.Typography

/**
 * Mode 0 expects payload to be a (String) -> Unit and action a () -> Unit. Any other mode expects
 * payload to be a Modifier and action a String. This constructor is private, so only the two
 * constructors below create instances, mode is 0 or 1, and the fields always match these
 * expectations.
 */
class VoucherSheetLambda private constructor(
    val mode: Int,
    val errorFlag: Int,
    val payload: Any,
    val action: Any,
    val codeState: MutableState<Any?>
) : ComposableFunction {

    /**
     * Builds the entry sheet: mode 0, with onRedeem stored as payload and onClose as action.
     * codeState must hold a String, because the sheet casts its value to String both when
     * rendering and on redeem.
     */
    constructor(
        errorFlag: Int,
        onRedeem: (String) -> Unit,
        onClose: () -> Unit,
        codeState: MutableState<Any?>
    ) : this(0, errorFlag, onRedeem, onClose, codeState)

    /**
     * Builds the card: mode 1, with the card modifier stored as payload and the message text
     * stored as action. Tapping the info icon writes false into codeState.
     */
    constructor(
        cardModifier: Modifier,
        errorFlag: Int,
        text: String,
        codeState: MutableState<Any?>
    ) : this(1, errorFlag, cardModifier, text, codeState)

    /**
     * Draws the layout for the current mode into the column the caller provides, reading the typed
     * values back from payload and action.
     */
    @Composable
    fun renderContent(scope: ColumnScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        // Used only to center the sheet title inside its full-width Box; the close icon in the
        // same Box is aligned to CenterEnd.
        val centerAlignment = Alignment.Center
        // mode 0: voucher entry sheet, otherwise: card content
        when (mode) {
            0 -> {
                // These unchecked casts rely on the mode 0 constructor having stored the
                // callbacks. They are the only path by which the sheet reports redeem and close to
                // its caller.
                val onRedeem = payload as (String) -> Unit
                val onClose = action as () -> Unit
                // The code field and the redeem button read codeState as a String on each
                // recomposition, and typing replaces that value. The button's enabled check
                // follows it: a code of "  " disables the button, while "SAVE10" enables it.
                // onClick reads the value at click time, not the value seen when the button was
                // composed.
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Title and close icon share one full-width Box, so the title stays
                            // centered while the icon sits at the end edge.
                            Text(
                                text = stringResource(R.string.voucher),
                                modifier = Modifier.padding(top = 16.dp).align(centerAlignment),
                                color = AppColors.primary,
                                textAlign = TextAlign.Center,
                                style = Typography.titleLarge
                            )
                            // Tapping the close image calls onClose; it has 16 dp of top and end
                            // padding so it lines up with the title's top padding.
                            Image(
                                painter = painterResource(R.drawable.close),
                                contentDescription = stringResource(R.string.close),
                                modifier = Modifier
                                    .padding(top = 16.dp, end = 16.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable(onClick = { onClose() }))
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Voucher code",
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            color = AppColors.primary,
                            style = Typography.labelLarge
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        val code = codeState.value as String
                        TextField(
                            value = code,
                            onValueChange = {
                                codeState.value = it
                            },
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth(),
                            label = { Text(text = "Voucher code") },
                            supportingText = {
                                if (errorFlag != 0) {
                                    // errorFlag doubles as a string resource id. At 0 the field
                                    // shows no supporting text and isError is false. Any nonzero
                                    // value is looked up with stringResource, so it must name an
                                    // existing string resource.
                                    Text(text = stringResource(errorFlag))
                                }
                            },
                            isError = errorFlag != 0,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                            colors = TextFieldDefaults.colors(
                                focusedIndicatorColor = AppColors.accent,
                                unfocusedIndicatorColor = AppColors.border
                            )
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Button(
                            onClick = { onRedeem(codeState.value as String) },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .defaultMinSize(minHeight = 44.dp)
                                .fillMaxWidth(),
                            enabled = (codeState.value as String).isNotBlank(),
                            shape = RoundedCornerShape(20.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent)
                        ) {
                            // This is only the label; the enabled check on the code is what blocks
                            // redeeming a blank code.
                            Text(
                                text = stringResource(R.string.redeem)
                            )
                        }
                        Spacer(modifier = Modifier.height(36.dp))
                    }
                )
            }
            else -> {
                // In mode 1, payload is the caller's card modifier, applied to the Box that holds
                // the info icon and the texts. action is the text later inserted into the
                // maintenance message.
                val cardModifier = payload as Modifier
                val text = action as String
                // From top to bottom: the card Box, then the status indicator centered
                // horizontally, then the maintenance message, with card_spacing between them.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Box(
                        modifier = cardModifier.fillMaxWidth().wrapContentHeight()
                    ) {
                        // The info icon sits in the card's top-end corner. Tapping it sets
                        // codeState to false, so in this mode codeState carries a Boolean rather
                        // than the sheet's String.
                        Image(
                            painter = painterResource(R.drawable.info),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.card_padding))
                                .align(Alignment.TopEnd)
                                .composed {
                                    // composed builds the clickable modifier inside composition
                                    // for each element it is applied to; the click only writes the
                                    // shared state.
                                    clickable { codeState.value = false }
                                },
                            alignment = Alignment.TopEnd
                        )
                        // Content padding is applied on start, top and end only; the card's bottom
                        // edge comes directly after the remark text.
                        Column(
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.card_content_padding),
                                top = dimensionResource(R.dimen.card_content_padding),
                                end = dimensionResource(R.dimen.card_content_padding)
                            )
                        ) {
                            // Both card texts fill the width and are centered in onAccent, copied
                            // from the shared typography so the base styles stay unchanged.
                            Text(
                                text = stringResource(R.string.promotion_invalid),
                                modifier = Modifier.fillMaxWidth(),
                                style = Typography.titleMedium.copy(
                                    color = AppColors.onAccent,
                                    textAlign = TextAlign.Center
                                )
                            )
                            Text(
                                text = stringResource(R.string.promotion_remark),
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.card_spacing))
                                    .fillMaxWidth(),
                                style = Typography.labelLarge.copy(
                                    color = AppColors.onAccent,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                    // errorFlag is passed through to StatusIndicator here in POPUP mode, whereas
                    // the sheet uses it to pick an error string.
                    StatusIndicator(
                        Modifier
                            .padding(top = dimensionResource(R.dimen.card_spacing))
                            .align(Alignment.CenterHorizontally),
                        DisplayMode.POPUP,
                        errorFlag
                    )
                    // String.format substitutes text into the localized format string. For
                    // example, if the resource held one %s placeholder and text were "Weekend
                    // deal", that phrase would appear in its place. Formatting follows the default
                    // locale.
                    Text(
                        text = String.format(stringResource(R.string.promotion_under_maintain), text),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.card_spacing),
                                bottom = dimensionResource(R.dimen.card_padding)
                            ),
                        style = Typography.labelLarge.copy(
                            color = AppColors.onAccent,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
        return
    }

    /**
     * Entry point for the untyped function interface. p1 must be a ColumnScope, p2 the Composer
     * and p3 a Number whose int value becomes changed; any mismatch throws ClassCastException.
     * renderContent runs in the block passed to compose, and Unit is returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).compose { renderContent(p1 as ColumnScope, p2, (p3 as Number).toInt()) }
        return Unit
    }
}
