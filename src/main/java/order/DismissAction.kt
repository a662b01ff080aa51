package order

import androidx.compose.runtime.MutableState

/**
 * Closes what a state holder shows, by [kind]: 12 the special reward details (a flag), 13 the
 * voucher details (a pair of flag and voucher).
 */
class DismissAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> state.value = Pair(false, null)
            else -> state.value = false
        }
    }
}
