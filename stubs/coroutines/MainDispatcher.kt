// Stand-in name for kotlinx.coroutines' main dispatcher holder (MainDispatcherLoader.dispatcher):
// hands on to Dispatchers.Main.
package coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcher {
    @JvmStatic
    val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
}
