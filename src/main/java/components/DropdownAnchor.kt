package components

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a popup under the view laid out at [coordinates], aligned with its left edge and kept in
 * the window; above the view when there is no room below.
 */
class DropdownAnchor(private val coordinates: LayoutCoordinates) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val bounds = coordinates.boundsInWindow()
        val x = bounds.left.toInt().coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
        val below = bounds.bottom.toInt()
        val y = if (below + popupContentSize.height <= windowSize.height) {
            below
        } else {
            maxOf(0, bounds.top.toInt() - popupContentSize.height)
        }
        return IntOffset(x, y)
    }
}
