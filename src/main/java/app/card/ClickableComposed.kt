/*
 * Wraps a modifier in a click handler for a referral item, picking one of two ItemClickAction
 * variants and drawing no press indication.
 */
package app.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.referral.ReferralInfoItem

class ClickableComposed(
    val item: ReferralInfoItem,
    val variant: Int,
) {

    @Composable
    fun Modifier.composeModifier(): Modifier {
        // remember keeps a single interaction source across recompositions, and indication null
        // means no ripple is drawn.
        val interactionSource = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = interactionSource,
            indication = null,
            // Any variant other than 0 uses the second click action
            onClick = if (variant == 0) ItemClickAction(item, 0) else ItemClickAction(item, 1)
        )
    }

    @Composable
    operator fun invoke(modifier: Modifier) = modifier.composeModifier()
}
