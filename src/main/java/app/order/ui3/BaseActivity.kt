package app.order.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Content lambdas of the order screen that its composables hand to AnimatedVisibility. */
object BaseActivity {
    /** A check mark, faded in and out by AnimatedVisibilityWrapper (kind 0). */
    @JvmField
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(Icons.Filled.CheckCircle, contentDescription = null)
    }

    /** SectionFooterText's card content: the card's footnote text. */
    @JvmField
    val footerCardContent: @Composable ColumnScope.() -> Unit = { with(CardFootnoteText) { invoke() } }

    /** SectionNoticeText's card content: the card's subtitle text. */
    @JvmField
    val noticeCardContent: @Composable ColumnScope.() -> Unit = { with(CardSubtitleText) { invoke() } }
}
