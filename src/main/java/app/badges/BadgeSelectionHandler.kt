package app.badges

import androidx.compose.runtime.MutableIntState
import E0.q

class BadgeSelectionHandler(
    val kind: Int,
    val target: MutableIntState,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 needs the argument itself to be an Int, or the cast throws.
        when (kind) {
            0 -> { target.intValue = p1 as Int }
            // Keeps the low 32 bits of the packed value.
            else -> { target.intValue = (p1 as E0.y_2).q().toInt() }
        }
    }
}
