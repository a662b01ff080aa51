package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import com.app.tgtg.model.remote.badge.response.BadgeProgress

/**
 * Sets the badge banner's progress bar target once the bar is laid out (kind 1), so the bar
 * animates from zero to the share of [progress] done.
 */
class ProgressUpdater(
    private val progress: BadgeProgress,
    private val target: MutableFloatState,
    private val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        target.floatValue = progress.currentProgress.toFloat() / progress.maxProgress
    }
}
