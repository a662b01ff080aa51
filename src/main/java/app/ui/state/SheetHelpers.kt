package app.ui.state

import androidx.compose.runtime.MutableState
import bottomsheet.BottomSheetValue

/** Small writes on the state holders of the screens' bottom sheets. */
object SheetHelpers {
    /** Puts the sheet held in [state] back to its collapsed rest, with only its peek showing. */
    @JvmStatic
    fun collapseSheet(state: MutableState<BottomSheetValue>) {
        state.value = BottomSheetValue.Collapsed
    }
}
