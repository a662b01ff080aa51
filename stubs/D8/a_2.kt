// Stand-in for the SDK's crash shield (as D8.a_2): b(owner) tells whether code of owner has
// crashed before and is now skipped, a(owner, error) records such a crash.
package D8

import java.util.Collections
import java.util.WeakHashMap

object a_2 {
    private val crashed: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** True once [owner] has had a crash recorded. */
    @JvmStatic
    fun b(owner: Any): Boolean = synchronized(crashed) { owner in crashed }

    /** Records that code of [owner] threw [error]; later calls for it are skipped. */
    @JvmStatic
    fun a(owner: Any, error: Throwable) {
        synchronized(crashed) { crashed.add(owner) }
    }
}
