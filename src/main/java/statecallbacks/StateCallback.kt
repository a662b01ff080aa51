package statecallbacks

import androidx.compose.runtime.MutableState

/**
 * A remembered callback that writes the value it gets into [state], one job per [kind]. Kind 14:
 * the voucher details screen's state held by [owner], a VoucherActivity.
 */
class StateCallback(private val kind: Int, private val state: MutableState<*>, private val owner: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
