package keyboard

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Closes the keyboard and clears the focus ([kind] 3: the server picker's confirm). */
class KeyboardDismiss(
    private val kind: Int,
    private val keyboard: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
        focusManager.clearFocus()
    }
}
