package app.ui.postpurchase

import W.e1_2
import W.l0_2
import androidx.compose.runtime.MutableState as o0_2
import kotlin.text.A_2
import W.i

/**
 * Writes the received string into [text] and sets the int state in
 * [navigator] to 0. Kind 1 stores `A_2.H("+", value)` instead of the
 * plain value.
 */
class SetValueAndDismissHandler(
    val text: o0_2<String>,
    val navigator: l0_2,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Every kind resets the navigator state to 0. Only kind 1 changes what is stored, using
        // A_2.H("+", p1).
        when (kind) {
            0 -> {
                text.value = p1
                (navigator as e1_2).i(0)
            }
            1 -> {
                text.value = A_2.H("+", p1)
                (navigator as e1_2).i(0)
            }
            else -> {
                text.value = p1
                (navigator as e1_2).i(0)
            }
        }
    }
}
