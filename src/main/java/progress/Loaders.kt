package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.AppColors
import W.compose

/** Progress indicators, for callers that hand in the composer. */
object Loaders {
    /** A dimmed layer over the whole screen with a spinner; it takes the taps meant for the screen. */
    @JvmStatic
    fun FullScreen(composer: Composer, changed: Int) {
        composer.compose {
            Box(
                modifier =
                    Modifier.fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.Primary)
            }
        }
    }

    /** A spinner; [defaults] bit 0 set means no modifier was given. */
    @JvmStatic
    fun Indicator(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        composer.compose {
            CircularProgressIndicator(
                modifier = if (defaults and 1 == 0 && modifier != null) modifier else Modifier,
                color = AppColors.Primary,
            )
        }
    }
}
