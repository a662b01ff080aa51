package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import input.ClickOptions

/** Makes the element clickable as [options] say; [ClickOptions.DEFAULT] is [clickable]. */
fun Modifier.clickableWith(options: ClickOptions, onClick: () -> Unit): Modifier = when (options) {
    ClickOptions.DEFAULT -> clickable(onClick = onClick)
}
