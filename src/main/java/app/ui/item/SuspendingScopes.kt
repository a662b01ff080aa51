@file:JvmName("ItemScreenComposablesKt")
@file:JvmMultifileClass

package app.ui.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs [block] in a new scope and returns once it and every coroutine it launched are done. */
suspend fun <R> runSuspending(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
