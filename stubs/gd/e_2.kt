// Stand-in name for the coroutine dispatcher of blocking I/O as the app's code names it
// (gd.e_2.b is Dispatchers.IO).
package gd

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object e_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
