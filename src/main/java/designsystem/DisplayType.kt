package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A button's size: its height. */
enum class DisplayType(val height: Dp) {
    LARGE(56.dp),
    MEDIUM(48.dp),
    SMALL(36.dp),
}
