package shared

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Content lambdas that composables hand to AnimatedVisibility. */
object ComposableLambdas {
    /** A done mark, faded in and out by the order screen's AnimatedVisibilityWrapper (kinds other than 0). */
    @JvmField
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(Icons.Filled.Done, contentDescription = null)
    }
}
