/*
 * Draws the Next label for a button row in button label style; the color goes through
 * animateColorAsState, so any change of that color animates rather than jumps.
 */
package survey.rewards

import app.screens.getStringRes
import app.ui.AppColors
import app.ui.Typography
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.app.tgtg.R

@Composable
fun RowScope.SurveyContinueButtonText() {
    Text(
        text = getStringRes(R.string.next),
        style = Typography.buttonLabel.copy(
            color = animateColorAsState(AppColors.buttonText, label = "").value
        )
    )
}
