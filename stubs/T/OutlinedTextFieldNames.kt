// Stand-in names for material3 parts as the app's screens call them: l1_2.e the outlined
// text field colours, s1_2.a OutlinedTextField (23 arguments, the composer, changed flags and a
// defaults mask: bit n set means argument n takes its default), h0_2.a MaterialTheme.
package T

import N.p0_2
import W.compose
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object l1_2 {
    /** OutlinedTextFieldDefaults.colors(focusedTextColor, unfocusedTextColor, cursorColor, .., focusedBorderColor) */
    @JvmStatic
    fun e(focusedText: Color, unfocusedText: Color, cursor: Color, unused: Long, focusedBorder: Color, composer: Composer, defaults: Int): TextFieldColors {
        var colors: TextFieldColors? = null
        composer.compose {
            // The unused long and the defaults mask are not read here, so all four colours are
            // used as given even where a defaults bit is set, unlike a compiled Compose call,
            // which takes its own default for each argument whose bit is set.
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = focusedText,
                unfocusedTextColor = unfocusedText,
                cursorColor = cursor,
                focusedBorderColor = focusedBorder,
            )
        }
        return colors!!
    }
}

object s1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        value: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        label: Function2<*, *, *>?,
        placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?,
        prefix: Function2<*, *, *>?,
        suffix: Function2<*, *, *>?,
        supportingText: Function2<*, *, *>?,
        isError: Boolean,
        visualTransformation: VisualTransformation?,
        keyboardOptions: p0_2?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: MutableInteractionSource?,
        shape: Shape?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? =
            content?.let { c -> { (c as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) } }
        composer.compose {
            // Only bits 3, 4, 18 and 19 of defaults are read, and every other argument is used as
            // passed, with a null falling back to the library default. A maxLines or minLines of
            // zero or less also falls back, so maxLines 0 gives 1 with singleLine and
            // Int.MAX_VALUE without it, whereas OutlinedTextField itself rejects line counts below
            // one.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange as (String) -> Unit,
                modifier = modifier ?: Modifier,
                enabled = if (given(3)) enabled else true,
                readOnly = if (given(4)) readOnly else false,
                textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
                label = slot(label),
                placeholder = slot(placeholder),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                prefix = slot(prefix),
                suffix = slot(suffix),
                supportingText = slot(supportingText),
                isError = isError,
                visualTransformation = visualTransformation ?: VisualTransformation.None,
                keyboardOptions = keyboardOptions?.options ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = singleLine,
                maxLines = if (given(18) && maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
                minLines = if (given(19) && minLines > 0) minLines else 1,
                interactionSource = interactionSource,
                shape = shape ?: OutlinedTextFieldDefaults.shape,
                colors = colors ?: OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}

object h0_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        composer.compose {
            MaterialTheme(
                colorScheme = colorScheme ?: MaterialTheme.colorScheme,
                shapes = shapes ?: MaterialTheme.shapes,
                typography = typography ?: MaterialTheme.typography,
            ) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
