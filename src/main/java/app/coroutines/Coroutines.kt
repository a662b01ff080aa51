/*
 * Launches a suspend block in a caller's scope, passing it the new coroutine's own scope.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in [scope]. */
object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }
}
