package app.ui.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A scope of its own on [context]; one failing child does not cancel the others. */
fun createCoroutineScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context + SupervisorJob())

/** The same, with the context as receiver. */
@JvmName("createCoroutineScopeOn")
fun CoroutineContext.createCoroutineScope(): CoroutineScope = createCoroutineScope(this)

/** Cancels the scope, as the map's loaders do when there is no location. */
fun CoroutineScope.cancelScope() = cancel()
