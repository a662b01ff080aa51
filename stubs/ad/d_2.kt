// Stand-in names: ad.d_2 is the main dispatcher type, e its immediate form.
package ad

import kotlinx.coroutines.MainCoroutineDispatcher

typealias d_2 = MainCoroutineDispatcher

val MainCoroutineDispatcher.e: MainCoroutineDispatcher get() = immediate
