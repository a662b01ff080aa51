// Stand-in for the runtime's remembered holder of rememberCoroutineScope's scope (the runtime
// keeps its own internal): a is the scope, cancelled when the holder leaves the composition.
package W

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class D_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel("The coroutine scope left the composition")
    }

    override fun onAbandoned() {
        a.cancel("The coroutine scope left the composition")
    }
}
