/*
 * Wraps Material3 buttons and text in the app's colours and type styles. TextButton takes a
 * nullable modifier, shape and style, and Button a nullable content padding; each null is replaced
 * inside the body by a plain Modifier, Material's default or the app's style, so a caller may pass
 * null where it has no value. checkNotNull throws NullPointerException with the message "null
 * reference" on null and returns the value otherwise.
 */
package textui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import theme.AppTypography

object TextComposables {
    /** A filled primary button with one line of text. */
    @Composable
    fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true) {
        // Enabled, the button is primary with surface-coloured text; disabled, it turns
        // surfaceVariant with textDisabled text.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = AppColors.surface,
                disabledContainerColor = AppColors.surfaceVariant,
                disabledContentColor = AppColors.textDisabled
            )
        ) {
            // Styled from AppTypography.button: 16sp semibold on 20sp lines.
            Text(text = text, style = AppTypography.button)
        }
    }

    /**
     * A text button: [text] in [contentColor] on [containerColor] (the primary colour on a clear
     * ground unless given), in [shape] and [style] when given; a tap runs [onClick].
     */
    @JvmStatic
    @JvmName("TextButton")
    @Composable
    fun TextButton(
        text: String,
        contentColor: Color = AppColors.primary,
        containerColor: Color = Color.Transparent,
        onClick: () -> Unit,
        modifier: Modifier? = Modifier,
        shape: Shape? = null,
        style: TextStyle? = null,
    ) {
        // A null modifier falls back to a plain Modifier and a null shape to Material's text
        // button shape.
        androidx.compose.material3.TextButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            shape = shape ?: ButtonDefaults.textShape,
            colors = ButtonDefaults.textButtonColors(containerColor = containerColor, contentColor = contentColor),
        ) {
            // With no style given, the text uses Typography.textButtonStyle from app.ui, not a
            // style of AppTypography.
            Text(text = text, style = style ?: Typography.textButtonStyle)
        }
    }

    /** A button with corners of [cornerRadius], [colors] and the given [content]; a tap runs [onClick]. */
    @JvmStatic
    @JvmName("Button")
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        cornerRadius: Dp,
        colors: ButtonColors,
        contentPadding: PaddingValues? = ButtonDefaults.ContentPadding,
        border: BorderStroke? = null,
        content: Any,
        onClick: () -> Unit,
    ) {
        // content arrives as Any and is cast to a RowScope composable lambda, so callers must hand
        // in exactly that kind of lambda.
        @Suppress("UNCHECKED_CAST")
        val rowContent = content as @Composable RowScope.() -> Unit
        // A null contentPadding means Material's default padding, the same value the parameter
        // defaults to.
        androidx.compose.material3.Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = colors,
            border = border,
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
            content = rowContent,
        )
    }

    /** [text] set in [fontFamily]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun StyledText(modifier: Modifier = Modifier, text: String, fontFamily: FontFamily?, onClick: () -> Unit) {
        // The whole text is the tap target; its colour stays textPrimary and its style
        // Typography.body, and only the font family varies.
        Text(
            text = text,
            modifier = modifier.clickable { onClick() },
            fontFamily = fontFamily,
            style = Typography.body,
            color = AppColors.textPrimary,
        )
    }

    /** Throws NullPointerException when obj is null. */
    @JvmStatic
    fun <T> checkNotNull(obj: T?): T = obj ?: throw NullPointerException("null reference")
}
