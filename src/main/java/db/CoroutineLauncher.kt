package db

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Entry points into kotlinx.coroutines in the form the callers use: [launch] takes the context and
 * start mode as nullable values plus a mask whose bit 1 means "default context" and bit 2 "default
 * start", as the launch call with default arguments does.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Any?,
        mask: Int = 3,
    ): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(launchContext, launchStart) { block() }
    }

    /** Runs [block] to completion on the calling thread, blocking it, and returns its value. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.runBlocking(context) { block() }

    /** The first value that [flow] emits. */
    @JvmStatic
    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** Suspends while [flow] is collected, handing each value to [action]. */
    @JvmStatic
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }

    /** [collect] under the name the favourites tab calls. */
    @JvmStatic
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = collect(flow, action)

    /** [runBlocking] with the default (empty) context. */
    @JvmStatic
    fun runBlockingDefault(block: suspend CoroutineScope.() -> Any?): Any? =
        runBlocking(EmptyCoroutineContext, block)
}

/** Runs [handler] once the job completes; it gets the failure, or null after a normal end. */
fun Job.onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
