package app.deeplink2

import android.view.View
import app.binding.PageBinding

/**
 * Callback bound to a target; [kind] selects it. 9: when the landing image has scaled in, the
 * landing title fades in over it.
 */
class BoundCallback(private val target: Any, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> ((target as PageBinding).titleText as View).animate().alpha(1.0f).setDuration(200L)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    /** The same callback for listeners that pass a value (the finished animation). */
    override fun invoke(value: Any?) = invoke()
}
