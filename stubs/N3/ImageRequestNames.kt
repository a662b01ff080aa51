// Stand-ins for the image loader's request internals, which the library keeps internal:
// k_2 is ImageRequest; q_2 the delegate that ties a running request to its lifecycle (start,
// b = check the request may still run, f = the request finished); n_2 the handle of one
// request; u_2 the job body that disposes of a view's current delegate.
package N3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import app.imageloading.ViewTargetRequestManager
import kotlinx.coroutines.CoroutineScope
import java.util.UUID
import kotlin.coroutines.Continuation

typealias k_2 = coil.request.ImageRequest

interface q_2 : DefaultLifecycleObserver {
    fun start() {}

    fun b() {}

    fun f() {}
}

class n_2 {
    val id: UUID = UUID.randomUUID()
}

@Suppress("UNUSED_PARAMETER")
fun u_2(manager: ViewTargetRequestManager, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    manager.requestDelegate?.let {
        it.job.cancel(null)
        val target = it.target
        if (target is LifecycleObserver) it.lifecycle.removeObserver(target)
        it.lifecycle.removeObserver(it)
    }
    manager.requestDelegate = null
}
