package loader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.ui.AppColors
import W.compose
import loading.LoaderState

/** The loader card's body ([kind] 0): a spinner, with the state's message under it when there is one. */
class LoaderContent(private val state: LoaderState, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.compose {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = AppColors.Primary)
                    state.message?.let {
                        Text(text = it, modifier = Modifier.padding(top = 8.dp), style = AppTextStyles.BodySmall, color = AppColors.TextPrimary)
                    }
                }
            }
        }
    }
}

/** An icon to show: its drawable and, when it has one, the string that describes it. */
class IconSpec(val iconRes: Int, val contentDescriptionRes: Int? = null)
