// Stand-in name for Dispatchers.Main (ed.u_2.a).
package ed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object u_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
