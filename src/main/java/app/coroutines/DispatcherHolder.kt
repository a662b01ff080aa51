package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the list holders and loaders run on. */
object DispatcherHolder {
    /** Background work: network and disk. */
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO

    /** The main thread, for work that touches views. */
    @JvmStatic
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    /** CPU-bound work. */
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
}
