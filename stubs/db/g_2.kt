// Stand-in name for kotlinx.coroutines builders as the app's code calls them (with the
// defaults mask last): G is launch, N is runBlocking, Q runs a block in a scope and hands its
// outcome to a play-services task.
package db

import P9.TaskImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g_2 {
    @JvmStatic
    fun G(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun N(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(context, block)

    @JvmStatic
    fun Q(scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?): TaskImpl {
        val task = TaskImpl()
        scope.launch {
            val outcome = try {
                Result.success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            outcome.onSuccess { task.setResult(it) }.onFailure { task.setException(it as Exception) }
        }
        return task
    }
}
