package app.ui.item2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.Style
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import components.UiComponents
import design.ButtonSize
import design.ButtonVariant
import design.Tone
import app.ui.Typography
import app.common.DimensionUtils

abstract class BannerContent : UiComponents {

    companion object {

        // Text field that keeps its own text and reports every change

        @JvmStatic
        @Composable
        fun PlaceholderTextField(
            modifier: Modifier,
            placeholder: String,
            onChange: (String) -> Unit
        ) {
            // The text lives only in this composable and starts empty; callers cannot set or clear
            // it and learn of it only through onChange.
            val text = remember { mutableStateOf("") }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.sized2d)),
            ) {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    StyledTextField(
                        modifier = Modifier.fillMaxWidth().height(42.dp)
                            .padding(top = dimensionResource(R.dimen.size17)),
                        text = text.value,
                        singleLine = true,
                        placeholder = { Text(placeholder) },
                        onValueChange = {
                            text.value = it
                            onChange(it)
                        }
                    )
                }

            }
        }

         @JvmStatic
         @Composable
        fun StyledTextField(
            modifier: Modifier = Modifier,
            text: String = "", singleLine: Boolean = false,
             enabled: Boolean = true, maxLength: Int = Int.MAX_VALUE,
            placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
            trailingIcon: (@Composable () -> Unit)? = null, keyboardActions: KeyboardActions = KeyboardActions(),
             keyboardOptions: KeyboardOptions = KeyboardOptions.Default, onValueChange: (String) -> Unit = {},
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // This 40.dp height only takes effect within the caller's constraints. A fixed height
            // or padding earlier in the chain limits it, as with the 42.dp height and top padding
            // passed from PlaceholderTextField.
            val modifier2 = modifier.fillMaxWidth().height(40.dp)
             // Text is controlled, so an edit that would pass maxLength is never reported and the
             // field keeps showing the previous text; the Int.MAX_VALUE default means no limit.
             BasicTextField(
            text,
            // input longer than maxLength is not passed on
            { if (it.length <= maxLength) onValueChange(it) },
               modifier2,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon
                )
            }
            )
        }

         @JvmStatic
         @Composable
        fun ItemTagChip(tag: ItemTagInfo, modifier: Modifier = Modifier) {
            // Clip comes before background so the colour takes the rounded shape, and padding
            // comes after it so the colour also fills the padded area. Both colours are picked
            // from tag.id, so tags with the same id always look alike.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(16))
                    .background(DimensionUtils.tagBackgroundColor(tag.id))
                    .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // Held to one line, so a long label is cut with an ellipsis instead of growing the
                // chip's height.
                Text(
                   tag.shortText,
                    color = DimensionUtils.tagTextColor(tag.id),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = Typography.tagLabel
                )
            }
        }

         @JvmStatic
         @Composable
        fun ActionButton(
            modifier: Modifier,
            text: String,
            variant: ButtonVariant = ButtonVariant.REGULAR, size: ButtonSize = ButtonSize.MEDIUM,
            horizontal: Boolean = true, maxWidth: Int? = null,
            maxHeight: Int? = null, disabled: Boolean = false, onClick: () -> Unit
        ) {
            // The tone is always TERTIARY here; only variant and size come from the caller.
            showActionBanner(modifier,
                text,
                Style(Tone.TERTIARY, variant, size),
                horizontal,
                maxWidth,
                maxHeight,
                !disabled,
                onClick)
        }

    }
}
