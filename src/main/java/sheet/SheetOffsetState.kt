package sheet

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** The vertical offset of a bottom sheet in pixels, as the sheet's drag moves it. */
class SheetOffsetState(initial: Float = 0f) {
    val offset = SheetOffset(mutableFloatStateOf(initial))
}

/** A sheet's offset; e() reads it. */
class SheetOffset(private val state: MutableFloatState) {
    fun e(): Float = state.floatValue

    fun set(value: Float) {
        state.floatValue = value
    }
}
