// Stand-in names for kotlinx.coroutines flows: v_2.d(value) is MutableStateFlow(value),
// j0_2(flow) the read-only view of a mutable state flow, i(value) sets its value.
package cd

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object v_2 {
    @JvmStatic
    fun <T> d(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

fun <T> j0_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** MutableStateFlow.value = value */
fun <T> MutableStateFlow<T>.i(value: T) {
    this.value = value
}

/** The flow that a read-only view (j0_2) wraps. */
val <T> StateFlow<T>.a: StateFlow<T>
    get() = this
