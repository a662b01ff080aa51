package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors

/** Where a status indicator is shown: in a popup (larger) or inline in a row. */
enum class DisplayMode { POPUP, INLINE }

/**
 * A round status mark: accent when [status] is 0 (all well), error colour for any other status
 * value; larger in a popup than inline.
 */
@Composable
fun StatusIndicator(modifier: Modifier, mode: DisplayMode, status: Int) {
    val size = if (mode == DisplayMode.POPUP) 16.dp else 8.dp
    Box(
        modifier
            .size(size)
            .background(if (status == 0) AppColors.accent else AppColors.error, CircleShape)
    )
}
