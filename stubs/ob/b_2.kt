// Stand-in name for the app-wide coroutine scope that tasks outliving a screen run in: work on the
// main thread that a failure of one task does not cancel.
package ob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object b_2 {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun a(): CoroutineScope = scope
}
