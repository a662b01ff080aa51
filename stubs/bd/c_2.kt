// Stand-in for a coroutine-library internal with no public form: the cancellation handler a
// channel's receive clause registers in a select, for an element the select took but did not
// deliver. A public channel has no undelivered-element hook to hand the element to, so the
// handler only keeps what it was made with.
package bd

import kotlin.coroutines.CoroutineContext

class c_2(
    val element: Any?,
    val channel: j_2,
    val select: hd.g_2,
) : (Throwable, Any?, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Any?, context: CoroutineContext) = Unit
}
