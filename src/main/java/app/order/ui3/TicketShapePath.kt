package app.order.ui3

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.LayoutDirection

/**
 * The outline of an order card drawn as a ticket: a rectangle with rounded corners of
 * [cornerRadius] and a half-round notch cut into each side, [notchOffset] from the top (pixels).
 */
class TicketShapePath(
    private val cornerRadius: Float,
    private val notchOffset: Float,
) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val body = Path().apply {
            addRoundRect(RoundRect(Rect(0f, 0f, size.width, size.height), CornerRadius(cornerRadius, cornerRadius)))
        }
        val notches = Path().apply {
            addOval(Rect(-cornerRadius, notchOffset - cornerRadius, cornerRadius, notchOffset + cornerRadius))
            addOval(Rect(size.width - cornerRadius, notchOffset - cornerRadius, size.width + cornerRadius, notchOffset + cornerRadius))
        }
        path.op(body, notches, PathOperation.Difference)
    }
}
